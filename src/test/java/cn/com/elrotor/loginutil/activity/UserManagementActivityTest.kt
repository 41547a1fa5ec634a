/*
 * Changes a fresh user's avatar and nickname from the account screen. The avatar is picked by
 * answering the screen's ACTION_GET_CONTENT request with a file Uri. The app sends the image to
 * the server, which stores it as a data URI, and the app stores the same value locally. The
 * nickname is typed into the dialog's EditText and confirmed.
 */
package cn.com.elrotor.loginutil.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import cn.com.elrotor.await
import cn.com.elrotor.loginutil.AccountTesting
import cn.com.elrotor.loginutil.AccountTesting.awaitToast
import cn.com.elrotor.loginutil.AccountTesting.click
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class UserManagementActivityTest {
    @Test
    fun theAvatarAndTheNicknameAreChangedOnTheServer() {
        AccountTesting.addServerUser("13900000061", "pass6161", "旧昵称")
        AccountTesting.logIn("13900000061", "pass6161")
        val screen = Robolectric.buildActivity(UserManagementActivity::class.java).setup().get()

        click(screen, R.id.user_avatar_layout)
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The bytes only need to round-trip unchanged: the expected photo below is built from this
        // same array.
        val image = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 0, 1, 2, 3)
        val file = File(RuntimeEnvironment.getApplication().filesDir, "picked.png").apply { writeBytes(image) }
        // Answers the pick request as a picker would, with the file's Uri as the result data.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        awaitToast("头像已更新")
        // The expected value is "data:image/png;base64," followed by the Base64 of the exact
        // bytes. It must match both on the server and in the local user info.
        val photo = "data:image/png;base64," + Base64.getEncoder().encodeToString(image)
        assertEquals(photo, AccountTesting.serverUser("13900000061")!!["photo"].asString)
        assertEquals(photo, SharedPreferencesTools.getUserInfo("photo"))

        click(screen, R.id.user_nickname_layout)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        (shadowOf(dialog).view as EditText).setText("新昵称")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitToast("昵称已修改")
        assertEquals("新昵称", AccountTesting.serverUser("13900000061")!!["nickname"].asString)
        // The screen's label must show the new name once the server has answered.
        assertEquals("新昵称", screen.findViewById<TextView>(R.id.user_nickname).text.toString())
    }
}
