/*
 * Drives the login screen, opened by its route, against the test server. A correct phone and
 * password store the user's nickname and token and post exactly one login event. A wrong password
 * shows a toast and keeps the screen open.
 */
package cn.com.elrotor.loginutil.activity

import cn.com.elrotor.await
import cn.com.elrotor.loginutil.AccountTesting
import cn.com.elrotor.loginutil.AccountTesting.awaitToast
import cn.com.elrotor.loginutil.AccountTesting.click
import cn.com.elrotor.loginutil.AccountTesting.type
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @Test
    fun passwordLoginStoresTheUserAndPostsTheLoginEvent() {
        // Registered before the screen opens so that the event posted on a successful login is
        // caught; exactly one true is expected.
        val events = AccountTesting.LoginEvents()
        val login = AccountTesting.open<LoginActivity>("/user/login")
        type(login, R.id.login_phone, "13800000001")
        type(login, R.id.login_password, "abc123")
        click(login, R.id.login_btn)
        await { login.isFinishing }
        assertEquals("湘江读者", SharedPreferencesTools.getUserInfo("nickname"))
        // The stored token must equal the one the server put on that user's record at login.
        assertEquals(AccountTesting.serverUser("13800000001")!!["token"].asString, SharedPreferencesTools.getUserInfo("oauth_token"))
        assertEquals(listOf(true), events.received)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val login = AccountTesting.open<LoginActivity>("/user/login")
        type(login, R.id.login_phone, "13800000001")
        type(login, R.id.login_password, "wrong-one")
        click(login, R.id.login_btn)
        // The server's refusal appears only as this toast: no login is stored and the screen stays
        // open.
        awaitToast("手机号或密码错误")
        assertFalse(SharedPreferencesTools.isLogin())
        assertTrue(!login.isFinishing)
    }
}
