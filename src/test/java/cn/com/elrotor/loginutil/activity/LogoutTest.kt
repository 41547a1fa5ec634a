/*
 * Tests the logged-in account screen: logout, a login the server no longer accepts, and account
 * deletion. Each test adds its own user to the server data and logs it in through the API before
 * building UserManagementActivity. This lets each test read or change that user's server record
 * without affecting the shared users.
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
class LogoutTest {
    @Test
    fun loggingOutEndsTheLoginOnTheServerAndHere() {
        AccountTesting.addServerUser("13900000011", "pass1111", "退出的人")
        AccountTesting.logIn("13900000011", "pass1111")
        // Created after logIn, so it records only the events that follow the logout and not the
        // login's own.
        val events = AccountTesting.LoginEvents()
        val account = Robolectric.buildActivity(UserManagementActivity::class.java).setup().get()
        click(account, R.id.user_logout)
        await { account.isFinishing }
        assertFalse(SharedPreferencesTools.isLogin())
        // The logout must also remove the token from the user's server record, not only the local
        // login.
        assertFalse(AccountTesting.serverUser("13900000011")!!.has("token"))
        // (the points and sign-in refreshes of the login, answered after the logout, report it again)
        assertEquals(listOf(false), events.received.distinct())
    }

    @Test
    fun anExpiredLoginIsClearedWhenTheServerRefusesIt() {
        AccountTesting.addServerUser("13900000012", "pass1212", "过期的人")
        AccountTesting.logIn("13900000012", "pass1212")
        // Removing the token on the server makes the next call with the stored token fail. The
        // test expects this to show the expired-login toast, close the screen and clear the local
        // login.
        AccountTesting.serverUser("13900000012")!!.remove("token")
        val account = Robolectric.buildActivity(UserManagementActivity::class.java).setup().get()
        click(account, R.id.user_logout)
        awaitToast("登录已失效，请重新登录")
        await { account.isFinishing }
        assertFalse(SharedPreferencesTools.isLogin())
    }

    @Test
    fun deletingTheAccountNeedsTheSmsCodeSentToItsPhone() {
        AccountTesting.addServerUser("13900000013", "pass1313", "注销的人")
        AccountTesting.logIn("13900000013", "pass1313")
        val account = Robolectric.buildActivity(UserManagementActivity::class.java).setup().get()
        click(account, R.id.user_logoff_layout)
        // The deletion screen is the activity started by the click. Its code is read from the
        // server's SMS record for this phone with type "del".
        val logOff = AccountTesting.startNext<LogOffActivity>()
        click(logOff, R.id.sms_send_code)
        awaitToast("验证码已发送")
        type(logOff, R.id.sms_code, sentCode("13900000013", "del")!!)
        click(logOff, R.id.logoff_btn)
        await { logOff.isFinishing }
        // Deleting removes the user's record from the server and ends the local login.
        assertNull(AccountTesting.serverUser("13900000013"))
        assertFalse(SharedPreferencesTools.isLogin())
    }
}
