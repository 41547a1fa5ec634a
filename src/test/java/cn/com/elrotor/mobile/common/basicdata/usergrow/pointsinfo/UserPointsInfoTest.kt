/*
 * Tests UserPointsInfo, the user's points balance loaded from the user-grow back-end at the start
 * and on refresh. Each load posts a PointsInfoUpdateEvent on the bus. A good answer keeps the
 * balance, while a server error resets it to -1. An expired login token makes the points calls log
 * the user out, with a toast, a LoginEvent(false) and an UpdateInfoEvent, and the day's sign state
 * turns false. Each test creates its PostedEvents recorder before the start so that no event of
 * the start is missed, and stops it at the end.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import cn.com.elrotor.TestServer
import cn.com.elrotor.composebase.network.interceptor.PointsInterceptor
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.basicdata.usergrow.PostedEvents
import cn.com.elrotor.mobile.common.basicdata.usergrow.awaitMain
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.PointsApiUtil
import cn.com.elrotor.mobile.common.basicdata.usergrow.startApp
import cn.com.elrotor.mobile.common.basicdata.usergrow.storeUser
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySignUpdateEvent
import cn.com.elrotor.mobile.common.basicdata.usergrow.views.TodaySignDialog
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UserPointsInfoTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    /**
     * The start asks for no login points (TodaySignDialog has asked today), so only the points
     * models talk to the server.
     */
    private fun loginPointsAskedToday(mobile: String) =
        SharedPreferencesTools.setCommonDataString(mobile + TodaySignDialog.getTodayDate(), "login_points_api_requested")

    @Test
    fun theStartLoadsTheUsersPointsAndAServerErrorForgetsThem() {
        storeUser("1001", "13800000001", "token-13800000001")
        loginPointsAskedToday("13800000001")
        val posted = PostedEvents()
        // The points hook on the network sees the answers of the user-grow back-end as successes.
        val succeeded = mutableListOf<String>()
        // The hook is set before the start and cleared in finally so that later tests do not see
        // it. The wait also needs the info path to have passed through it.
        PointsInterceptor.setCallback(object : PointsInterceptor.RequestCallback {
            override fun onIntercept(request: Request) {
                succeeded += request.url.encodedPath
            }

            override fun shouldIntercept() = true
        })
        try {
            startApp(compose)
            compose.awaitMain { posted.events.any { it is PointsInfoUpdateEvent } && succeeded.contains("/usergrow/v2/points/info") }
        } finally {
            PointsInterceptor.setCallback(null)
        }
        assertEquals(120, UserPointsInfo.getValidPoints())

        // Without the accounts list the server answers the info request with an error, so this
        // refresh fails.
        TestServer.server.data.getAsJsonObject("usergrow").remove("accounts")
        posted.events.clear()
        UserPointsInfo.refresh()
        compose.awaitMain { posted.events.any { it is PointsInfoUpdateEvent } }
        posted.stop()
        // After a failed load the balance is -1, the same value a logged-out user has further
        // down.
        assertEquals(-1, UserPointsInfo.getValidPoints())
    }

    @Test
    fun anExpiredLoginLogsTheUserOut() {
        storeUser("1001", "13800000001", "token-expired")
        loginPointsAskedToday("13800000001")
        val posted = PostedEvents()
        startApp(compose)
        // Waits for both loads, the points info and the day's sign state, because each of them
        // meets the expired token.
        compose.awaitMain { posted.events.any { it is PointsInfoUpdateEvent } && posted.events.any { it is TodaySignUpdateEvent } }
        assertFalse(SharedPreferencesTools.isLogin())
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast())
        assertTrue(posted.events.any { it is LoginEvent && !it.isLogin })
        assertTrue(posted.events.any { it is UpdateInfoEvent && it.isUpdated })
        assertEquals(-1, UserPointsInfo.getValidPoints())
        assertFalse(TodaySign.todaySignedState.value)

        // The logout cleared the stored user, so it is stored again; the share request then meets
        // the same expired token and logs out once more.
        storeUser("1001", "13800000001", "token-expired")
        posted.events.clear()
        PointsApiUtil.requestPoints("share")
        compose.awaitMain { posted.events.any { it is LoginEvent } }
        posted.stop()
        assertFalse(SharedPreferencesTools.isLogin())
        assertTrue(posted.events.any { it is UpdateInfoEvent })
    }
}
