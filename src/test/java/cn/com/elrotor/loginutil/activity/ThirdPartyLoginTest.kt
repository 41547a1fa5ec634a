/*
 * Tests logging in with QQ and WeChat using sign-in results set on UMShareAPI. An unbound QQ
 * account is sent to bind a phone with an SMS code, and the user is then logged in under the QQ
 * name. A WeChat uid the server already knows logs in at once. With no result set, the sign-in
 * fails.
 */
package cn.com.elrotor.loginutil.activity

import cn.com.elrotor.await
import cn.com.elrotor.loginutil.AccountTesting
import cn.com.elrotor.loginutil.AccountTesting.awaitToast
import cn.com.elrotor.loginutil.AccountTesting.click
import cn.com.elrotor.loginutil.AccountTesting.sentCode
import cn.com.elrotor.loginutil.AccountTesting.type
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThirdPartyLoginTest {
    /**
     * Runs after each test, so the QQ result is removed even when a test fails.
     */
    @After
    fun noSignInResult() = UMShareAPI.setSignInResult(SHARE_MEDIA.QQ, null)

    @Test
    fun anUnboundAccountLogsInOnceAPhoneIsBound() {
        UMShareAPI.setSignInResult(SHARE_MEDIA.QQ, mapOf("uid" to "qq-9001", "name" to "潇湘夜雨", "iconurl" to "https://q.example/9001.png", "openid" to "qq-open-9001"))
        val login = AccountTesting.open<LoginActivity>("/user/login")
        click(login, R.id.third_login_qq)
        // No server user has this uid, so the app asks for a phone and starts the binding screen,
        // passing the QQ name as screen_name.
        awaitToast("请先绑定手机号")
        val bind = AccountTesting.startNext<BandlePhone>()
        assertEquals("潇湘夜雨", bind.intent.getStringExtra("screen_name"))
        type(bind, R.id.bind_phone, "13900000021")
        click(bind, R.id.sms_send_code)
        awaitToast("验证码已发送")
        type(bind, R.id.sms_code, sentCode("13900000021", "bind")!!)
        click(bind, R.id.bind_btn)
        // Binding logs the user in, which finishes both the binding screen and the login screen.
        await { bind.isFinishing && login.isFinishing }
        assertEquals("潇湘夜雨", SharedPreferencesTools.getUserInfo("nickname"))
        assertEquals("qq-9001", AccountTesting.serverUser("13900000021")!!.getAsJsonObject("oauth")["qq"].asString)
    }

    @Test
    fun aBoundAccountLogsInAtOnceAndAFailedSignInLogsNobodyIn() {
        val login = AccountTesting.open<LoginActivity>("/user/login")
        click(login, R.id.third_login_wx)
        // No WEIXIN result has been set yet, so the sign-in fails and nobody is logged in.
        awaitToast("授权失败！")
        assertFalse(SharedPreferencesTools.isLogin())
        UMShareAPI.setSignInResult(SHARE_MEDIA.WEIXIN, mapOf("uid" to "wx-user-1001", "name" to "微信用户", "openid" to "wx-open-1001"))
        try {
            click(login, R.id.third_login_wx)
            await { login.isFinishing }
        } finally {
            UMShareAPI.setSignInResult(SHARE_MEDIA.WEIXIN, null)
        }
        // The nickname is the same as the one LoginActivityTest expects for 13800000001, so this
        // uid is expected to belong to that user in the server data.
        assertEquals("湘江读者", SharedPreferencesTools.getUserInfo("nickname"))
    }
}
