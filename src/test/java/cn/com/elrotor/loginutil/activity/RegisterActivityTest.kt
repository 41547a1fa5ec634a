/*
 * Covers the flows that use an SMS code: registering, the signature on the code request, resetting
 * a forgotten password, and changing the password while logged in. Screens are opened as the app
 * opens them. The code is read from the server's record for the phone and type ("reg", "pwd"), and
 * the user's server record is checked afterwards. Wrong input is tried first on the same screen
 * and must be refused with a toast before the right input succeeds.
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    @Test
    fun registeringWithTheSmsCodeLogsTheNewUserIn() {
        val login = AccountTesting.open<LoginActivity>("/user/login")
        click(login, R.id.login_register)
        val register = AccountTesting.startNext<RegisterActivity>()
        type(register, R.id.register_phone, "13900000003")
        click(register, R.id.sms_send_code)
        awaitToast("验证码已发送")
        // A made-up code comes first. The server refuses it with the wrong-or-expired toast and
        // the screen stays open for the second try.
        type(register, R.id.sms_code, "000000")
        type(register, R.id.register_password, "secret66")
        click(register, R.id.register_btn)
        awaitToast("验证码错误或已过期")
        type(register, R.id.sms_code, sentCode("13900000003", "reg")!!)
        click(register, R.id.register_btn)
        // A successful registration finishes both the register screen and the login screen beneath
        // it.
        await { register.isFinishing && login.isFinishing }
        // The expected nickname ends with the phone's last four digits, 0003 for 13900000003.
        assertEquals("用户0003", SharedPreferencesTools.getUserInfo("nickname"))
        assertEquals("secret66", AccountTesting.serverUser("13900000003")!!["password"].asString)
    }

    @Test
    fun theSmsRequestIsSignedWithTheKeyTheServerChecks() {
        val register = AccountTesting.open<LoginActivity>("/user/login").let {
            click(it, R.id.login_register)
            AccountTesting.startNext<RegisterActivity>()
        }
        // The server checks the request's signature with smsSignKey, so changing the key on the
        // server makes the app's signature fail and no code is recorded. The server data is shared
        // by every test, so the finally block restores the key; the second half of this test also
        // relies on that.
        val key = AccountTesting.account["smsSignKey"].asString
        AccountTesting.account.addProperty("smsSignKey", "another-key")
        try {
            type(register, R.id.register_phone, "13900000005")
            click(register, R.id.sms_send_code)
            awaitToast("短信签名错误")
            assertNull(sentCode("13900000005", "reg"))
        } finally {
            AccountTesting.account.addProperty("smsSignKey", key)
        }
        // With the key restored, a phone that already belongs to a user is refused at the code
        // request.
        type(register, R.id.register_phone, "13800000001")
        click(register, R.id.sms_send_code)
        awaitToast("该手机号已注册")
    }

    @Test
    fun aForgottenPasswordIsResetWithAnSmsCode() {
        AccountTesting.addServerUser("13900000006", "oldpass1", "忘记密码的人")
        val login = AccountTesting.open<LoginActivity>("/user/login")
        click(login, R.id.login_forget)
        val first = AccountTesting.startNext<FindPWFirstStep>()
        type(first, R.id.find_phone, "13900000006")
        click(first, R.id.find_next)
        // The first step closes once the phone is accepted and starts the second step, whose code
        // the server records under type "pwd".
        await { first.isFinishing }
        val second = AccountTesting.startNext<FindPWSecondStep>()
        type(second, R.id.sms_code, sentCode("13900000006", "pwd")!!)
        type(second, R.id.find_password, "newpass2")
        type(second, R.id.find_password_confirm, "newpass2")
        click(second, R.id.find_submit)
        await { second.isFinishing }
        assertEquals("newpass2", AccountTesting.serverUser("13900000006")!!["password"].asString)
    }

    @Test
    fun theLoggedInUserChangesThePassword() {
        AccountTesting.addServerUser("13900000007", "oldpass1", "改密码的人")
        AccountTesting.logIn("13900000007", "oldpass1")
        val account = Robolectric.buildActivity(UserManagementActivity::class.java).setup().get()
        click(account, R.id.user_password_layout)
        val modify = AccountTesting.startNext<PasswordModifyActivity>()
        type(modify, R.id.pwd_old, "wrongpass")
        type(modify, R.id.pwd_new, "newpass3")
        type(modify, R.id.pwd_confirm, "newpass3")
        click(modify, R.id.pwd_submit)
        // The old password is checked on the server. After the refusal, only the old-password
        // field is corrected and the new fields are kept.
        awaitToast("原密码错误")
        type(modify, R.id.pwd_old, "oldpass1")
        click(modify, R.id.pwd_submit)
        await { modify.isFinishing }
        assertEquals("newpass3", AccountTesting.serverUser("13900000007")!!["password"].asString)
    }
}
