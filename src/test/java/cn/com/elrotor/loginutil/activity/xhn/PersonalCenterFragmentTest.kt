/*
 * Checks the personal-centre tab of the launch activity under Robolectric: what its header shows,
 * and which activity each entry starts. Each test taps the consent button "同意" and then the "我的"
 * tab through the Compose rule. It then reads and clicks classic views by id in the same activity.
 * Started activities are taken one by one from the shadow application's queue, so each check reads
 * the intent produced by the tap just before it. AccountTesting prepares server users and logins.
 * gridItem polls until the grid, which is rebuilt on each refresh, holds a given label.
 */
package cn.com.elrotor.loginutil.activity.xhn

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.com.elrotor.await
import cn.com.elrotor.loginutil.AccountTesting
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.loginutil.activity.LoginActivity
import cn.com.elrotor.loginutil.activity.SettingFontSizeActivity
import cn.com.elrotor.loginutil.setting.NewSettingActivity
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import cn.com.elrotor.standin.StandInPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PersonalCenterFragmentTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    /**
     * Looks the view up again on every call, so it follows the header after a refresh; an id
     * missing from the layout throws instead of yielding null.
     */
    private fun text(id: Int) = compose.activity.findViewById<TextView>(id).text.toString()

    /**
     * The click runs on the UI thread because views may only be touched there, unlike the Compose
     * finders, which handle their own threading.
     */
    private fun tap(id: Int) = compose.runOnUiThread { compose.activity.findViewById<View>(id).performClick() }

    /**
     * nextStartedActivity removes the intent from the queue, so two calls after one tap see
     * different intents; when nothing was started, the !! throws, which makes the helper also
     * assert that an activity was started.
     */
    private fun nextStarted() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className

    @Test
    fun theUserCentreTabShowsTheUserAndOpensItsTargets() {
        AccountTesting.routeFromThisApp()
        compose.onNodeWithText("同意").performClick()
        compose.onNodeWithText("我的").performClick()
        compose.waitForIdle()
        // Logged out, the header shows the logged-out label, and tapping the name must lead to the
        // login activity.
        assertEquals("未登录", text(R.id.pc_username))
        tap(R.id.pc_username)
        assertEquals(LoginActivity::class.java.name, nextStarted())

        // Points info is loaded and awaited before the login, so that the points label has a
        // config to fill from once the user is known.
        AppInfoManager.loadData()
        await { AppInfoManager.isPointsEnabled && AppPointsInfo.config.value != null }
        AccountTesting.logIn("13800000001", "abc123")
        await { text(R.id.pc_username) == "湘江读者" }
        assertEquals(View.GONE, compose.activity.findViewById<View>(R.id.login_tishi_tv).visibility)
        // Accepts "积分", an optional space and at least three digits with a non-zero first one: "积分
        // 120" and "积分1500" match, "积分 0" and "积分 99" do not.
        await { text(R.id.jifen_tv).matches(Regex("积分 ?[1-9]\\d{2,}")) }
        tap(R.id.top_right_btn)
        assertEquals(NewSettingActivity::class.java.name, nextStarted())
        // The font-size item sits in the grid, so it is found by its label once laid out, not by
        // id.
        gridItem("字号设置").performClick()
        assertEquals(SettingFontSizeActivity::class.java.name, nextStarted())
        // Logged in, the same name tap now opens the personal home page instead of the login
        // activity.
        tap(R.id.pc_username)
        assertEquals(PersonalHomePageActivity::class.java.name, nextStarted())
    }

    @Test
    fun anExpiredLoginShowsTheLoggedOutHeaderOnReturn() {
        // The user exists and is logged in before the activity is driven, so the header starts
        // with that user's name.
        AccountTesting.addServerUser("13900000041", "pass4141", "过期的读者")
        AccountTesting.logIn("13900000041", "pass4141")
        AccountTesting.routeFromThisApp()
        compose.onNodeWithText("同意").performClick()
        compose.onNodeWithText("我的").performClick()
        compose.waitForIdle()
        assertEquals("过期的读者", text(R.id.pc_username))
        // Dropping the token on the server makes the stored login stale; pausing to STARTED and
        // resuming again runs the resume path that re-checks the login.
        AccountTesting.serverUser("13900000041")!!.remove("token")
        compose.activityRule.scenario.moveToState(androidx.lifecycle.Lifecycle.State.STARTED)
        compose.activityRule.scenario.moveToState(androidx.lifecycle.Lifecycle.State.RESUMED)
        await { text(R.id.pc_username) == "未登录" }
        // The collection entry needs a login, so with the stale one gone it must route to the
        // login activity and show the login hint.
        tap(R.id.my_collection_layout)
        assertEquals(LoginActivity::class.java.name, nextStarted())
        assertTrue(compose.activity.findViewById<View>(R.id.login_tishi_tv).isShown)
    }

    @Test
    fun theComplaintEntryOpensTheComplaintsModulesPage() {
        // No login is set up: the complaint item opens StandInPageActivity and names the page
        // through the EXTRA_PAGE extra.
        compose.onNodeWithText("同意").performClick()
        compose.onNodeWithText("我的").performClick()
        compose.waitForIdle()
        gridItem("我要投诉").performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(StandInPageActivity::class.java.name, intent.component!!.className)
        assertEquals("我要投诉", intent.getStringExtra(StandInPageActivity.EXTRA_PAGE))
    }

    /**
     * The grid item with the text, once the grid (rebuilt on each refresh) has laid it out.
     */
    private fun gridItem(text: String): View {
        var found: View? = null
        // Depth-first walk over the whole window; when several TextViews carry the text, the last
        // one visited wins because found is overwritten.
        fun walk(v: View) {
            if (v is TextView && v.text.toString() == text) found = v
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        await {
            // Each poll advances the Compose clock by one frame and lets the main thread go idle,
            // so a grid rebuilt after a refresh gets the chance to lay out.
            compose.mainClock.advanceTimeByFrame()
            compose.waitForIdle()
            walk(compose.activity.window.decorView)
            found != null
        }
        // Assumes the label sits two levels below the clickable item; another nesting would click
        // the wrong view, or fail the cast when the grandparent is not a View.
        return found!!.parent.parent as View
    }
}
