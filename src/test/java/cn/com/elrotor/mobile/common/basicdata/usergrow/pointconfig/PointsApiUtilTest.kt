/*
 * Calls PointsApiUtil.requestPoints on a started app with a stored logged-in user. It checks the
 * award toast (a card view added to the activity's decor view), the account's balance on the test
 * server, the points page that the toast's tap opens, and the day's login flag kept in
 * preferences. startApp and storeUser reset the server's user-grow and account data from its file,
 * so every test starts from the same balances and awards.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.basicdata.usergrow.awaitMain
import cn.com.elrotor.mobile.common.basicdata.usergrow.routeFromRunningApp
import cn.com.elrotor.mobile.common.basicdata.usergrow.serverAccount
import cn.com.elrotor.mobile.common.basicdata.usergrow.startApp
import cn.com.elrotor.mobile.common.basicdata.usergrow.storeUser
import com.voc.xhn.social_sdk_library.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PointsApiUtilTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    private val decor get() = compose.activity.window.decorView

    /**
     * The toast counts as shown while its card view is part of the decor view; after a tap or its
     * timeout the card is gone.
     */
    private fun toastShown() = decor.findViewById<View>(R.id.card_id) != null

    @Test
    fun anAwardShowsItsToastWhoseTapOpensThePointsPage() {
        startApp(compose)
        storeUser("1001", "13800000001", "token-13800000001")
        PointsApiUtil.requestPoints("share")
        compose.awaitMain { toastShown() }
        assertEquals("分享新闻", decor.findViewById<TextView>(R.id.toast_text).text)
        assertEquals("+2积分", decor.findViewById<TextView>(R.id.toast_highlight_text).text)
        assertEquals("，领取兑好礼", decor.findViewById<TextView>(R.id.get_points).text)
        // The account starts at 120 points; the share award adds 2.
        assertEquals(122, serverAccount("1001")["validPoints"].asInt)

        // The tap navigates by route without a context, so ARouter must start from this test's
        // application.
        routeFromRunningApp()
        decor.findViewById<View>(R.id.card_id).performClick()
        compose.awaitMain { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, opened.component!!.className)
        assertEquals("https://usergrow.news-portal.example/points/web/pages/index/index", opened.getStringExtra("url"))
        assertTrue(!toastShown())
    }

    @Test
    fun theLoginAwardIsMarkedDoneForTheDayAlsoWhenTheServerHadGivenIt() {
        startApp(compose)
        storeUser("1002", "13800000002", "token-13800000002")
        PointsApiUtil.requestPoints(AppPointsInfo.TYPE_LOGIN)
        compose.awaitMain { SharedPreferencesTools.isTodayLoginPointsComplete() }
        compose.awaitMain { toastShown() }
        // Runs 3.5 s of main-looper time, after which the toast has gone by itself.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS)
        assertTrue(!toastShown())

        // Another device of the user had the award: the server answers 80001.
        SharedPreferencesTools.setCommonDataString("today_login_points", "")
        PointsApiUtil.requestPoints(AppPointsInfo.TYPE_LOGIN)
        compose.awaitMain { SharedPreferencesTools.isTodayLoginPointsComplete() }
        assertEquals(1, serverAccount("1002")["awards"].asJsonArray.size())
        assertNull(decor.findViewById<View>(R.id.card_id))
    }
}
