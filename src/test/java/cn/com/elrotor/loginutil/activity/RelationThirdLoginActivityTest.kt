/*
 * Binds a Weibo account (SHARE_MEDIA.SINA) on the binding screen when that account is already
 * bound to a different user. The sign-in result is set on UMShareAPI before the click and cleared
 * afterwards. The app then asks for confirmation in an AlertDialog, and confirming moves the
 * binding on the server from the earlier user to the logged-in one.
 */
package cn.com.elrotor.loginutil.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.TextView
import cn.com.elrotor.await
import cn.com.elrotor.loginutil.AccountTesting
import cn.com.elrotor.loginutil.AccountTesting.awaitToast
import cn.com.elrotor.loginutil.AccountTesting.click
import cn.com.elrotor.loginutil.R
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class RelationThirdLoginActivityTest {
    @Test
    fun anAccountBoundToAnotherUserIsMovedAfterConfirming() {
        // The earlier user holds the uid that the sign-in will return, which makes the server
        // report the account as taken.
        val earlier = AccountTesting.addServerUser("13900000031", "pass3131", "先绑的人")
        earlier.getAsJsonObject("oauth").addProperty("sina", "wb-3131")
        AccountTesting.addServerUser("13900000032", "pass3232", "后绑的人")
        AccountTesting.logIn("13900000032", "pass3232")
        val screen = AccountTesting.open<RelationThirdLoginActivity>("/user/third_login")
        val weibo = screen.findViewById<TextView>(R.id.tv_bundle_wb)
        // Waits until the screen's own load of the bindings shows the unbound text before
        // clicking.
        await { weibo.text == "未绑定" }
        UMShareAPI.setSignInResult(SHARE_MEDIA.SINA, mapOf("uid" to "wb-3131", "name" to "微博用户", "openid" to "wb-open-3131"))
        try {
            click(screen, R.id.bundle_wb_layout)
            await { ShadowAlertDialog.getLatestAlertDialog() != null }
        } finally {
            // Cleared in finally so that a failed wait does not leave a sign-in result behind for
            // later tests.
            UMShareAPI.setSignInResult(SHARE_MEDIA.SINA, null)
        }
        val confirm = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("该账号已绑定其他用户，是否改为绑定到当前账号？", shadowMessage(confirm))
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitToast("绑定成功！")
        await { weibo.text == "已绑定，点击换绑" }
        assertEquals("wb-3131", AccountTesting.serverUser("13900000032")!!.getAsJsonObject("oauth")["sina"].asString)
        // earlier is the same JsonObject added to the server's user list, so it reflects the
        // server's change.
        assertFalse(earlier.getAsJsonObject("oauth").has("sina"))
    }

    private fun shadowMessage(dialog: AlertDialog) = org.robolectric.Shadows.shadowOf(dialog).message.toString()
}
