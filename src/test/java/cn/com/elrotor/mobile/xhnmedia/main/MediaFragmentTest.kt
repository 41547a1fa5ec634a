/*
 * Robolectric tests that start the app from its splash screen, then drive the media tab and the
 * personal centre entry. The first test sets a static default tab index before starting and
 * selects the "视频" item. It then reads the tab strip and the pager out of the activity's view
 * tree, posts RxBus events to move the pager, and finally clicks a tab. The default index is a
 * static on the router, so the After step puts it back to 0 and later tests in the same process
 * start on the first tab.
 */
package cn.com.elrotor.mobile.xhnmedia.main

import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent.JumpToNavigationItemPageIndexEvent
import cn.com.elrotor.loginutil.activity.LoginActivity
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.common.basicdata.usergrow.routeFromRunningApp
import cn.com.elrotor.mobile.common.basicdata.usergrow.startApp
import cn.com.elrotor.mobile.common.router.loginutil.LoginService
import cn.com.elrotor.mobile.common.router.xhnmedia.XhnmediaRouter
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import cn.com.elrotor.mobile.xhnmedia.R
import com.angcyo.tablayout.DslTabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaFragmentTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    @After
    fun firstTab() {
        XhnmediaRouter.defaultTabIndex = 0
    }

    @Test
    fun theMediaTabShowsItsPagesOnTheDefaultOneAndSwitchesOnTheEventForIt() {
        // This must be set before startApp so the media screen reads it when it is built; with 1
        // the pager is expected to open on its second page.
        XhnmediaRouter.defaultTabIndex = 1
        startApp(compose)
        compose.onNodeWithText("视频").performClick()
        compose.waitForIdle()
        val decor = compose.activity.window.decorView
        val tabs = decor.findViewById<DslTabLayout>(R.id.mSmartTabLayoutCloud)
        // Every child of the tab layout is cast to TextView, so any other kind of child in the
        // strip fails the test here.
        assertEquals(listOf("直播", "目击者", "视频"), (0 until tabs.childCount).map { (tabs.getChildAt(it) as TextView).text })
        val pager = decor.findViewById<ViewPager>(R.id.mViewPager)
        assertEquals(1, pager.currentItem)

        // The pager must stay on page 1 after this event and move to page 2 after the next one,
        // whose first argument differs; each check follows waitForIdle so the RxBus delivery has
        // run.
        RxBus.getInstance().post(JumpToNavigationItemPageIndexEvent("1", 0))
        compose.waitForIdle()
        assertEquals(1, pager.currentItem)
        RxBus.getInstance().post(JumpToNavigationItemPageIndexEvent("3", 2))
        compose.waitForIdle()
        assertEquals(2, pager.currentItem)
        // The tab click is checked without waiting, so the pager must change inside performClick
        // itself.
        tabs.getChildAt(0).performClick()
        assertEquals(0, pager.currentItem)
    }

    @Test
    fun thePersonalCentreEntryOpensTheLoginWhenLoggedOut() {
        routeFromRunningApp()
        val head = ImageView(RuntimeEnvironment.getApplication())
        // The login service is looked up by its route path and binds the click on the head image;
        // with no user stored, the click must start LoginActivity, which Robolectric records as
        // the application's next started activity.
        RouteServiceManager.provide(LoginService::class.java, "/user_service/login_util")
            .setupPersonalCenter(RuntimeEnvironment.getApplication(), head, 0xFFF3F3F3.toInt(), 0)
        head.performClick()
        assertEquals(LoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }
}
