/*
 * Renders the action-bar composables on a plain ComponentActivity and checks where each one leads,
 * using content descriptions as handles. The first test switches BaseApplication.sAppId between
 * taps, because the message and video items decide per app id whether to start a route, a web page
 * or nothing. The routes are mapped onto Page and closed afterwards. The second test builds a
 * classic ActionBar inside an AndroidView and checks its title and its search item.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.actionbar.views.ActionBar
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.basicdata.usergrow.standInRoute
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionBarItemsTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * An empty activity that the routes are mapped to, so route-based starts can be checked by
     * class name.
     */
    class Page : Activity()

    /**
     * Points stay on in the app's objects after a start with them: later tests start without.
     */
    @After
    fun pointsOff() {
        AppInfoManager.pointsState.value = false
    }

    /**
     * Returns null when nothing was started, which the app-id "1" check relies on.
     */
    private fun nextPage() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun eachItemOpensThePageItsAppOrBuildNames() {
        compose.setContent {
            Column {
                ActionBarMessageComposable()
                ActionBarNewsPaperComposable()
                ActionBarSearch(useThemeIcon = false, isXiangwen = true)
                ActionBarVideoComposable()
                ActionBarTodaySignComposable()
            }
        }
        // Both routes lead to Page while the test runs; closing them in finally keeps the mapping
        // from reaching other tests even when an assert fails.
        val routes = listOf("/xhnnews/pushlist", "/newspaperxhn/").map { standInRoute(it, Page::class.java) }
        try {
            // Under app id "1", neither the message nor the video item starts anything.
            BaseApplication.sAppId = "1"
            compose.onNodeWithContentDescription("消息").performClick()
            compose.onNodeWithContentDescription("视频").performClick()
            assertNull(nextPage())

            // Under "143", the message item goes through the push-list route and lands on Page.
            BaseApplication.sAppId = "143"
            compose.onNodeWithContentDescription("消息").performClick()
            assertEquals(Page::class.java.name, nextPage().component?.className)
            // Under "79", the video item opens a web page whose url carries appid=79 and
            // subid=114.
            BaseApplication.sAppId = "79"
            compose.onNodeWithContentDescription("视频").performClick()
            assertEquals("https://subsite.example/subsite/?appid=79&subid=114", nextPage().getStringExtra("url"))

            // The newspaper item follows its route to Page while the app id is still "79".
            compose.onNodeWithContentDescription("报纸").performClick()
            assertEquals(Page::class.java.name, nextPage().component?.className)
            // The search item, built with isXiangwen = true, starts its page with the int extra
            // "type" set to 1.
            compose.onNodeWithContentDescription("搜索").performClick()
            assertEquals(1, nextPage().getIntExtra("type", 0))

            // The url is set before points are switched on, so the sign-in item opens that exact
            // address.
            AppInfoManager.pointsUrl = "https://points.example/index"
            AppInfoManager.pointsState.value = true
            compose.onNodeWithContentDescription("今日签到").performClick()
            assertEquals("https://points.example/index", nextPage().getStringExtra("url"))
        } finally {
            routes.forEach { it.close() }
        }
    }

    @Test
    fun theBarShowsItsTitleAndHidesItsSearchWhenItsScreenSaysSo() {
        // Captured from the AndroidView factory, so the test can call setSearchVisibility on the
        // view that is shown.
        lateinit var bar: ActionBar
        compose.setContent {
            AndroidView({
                ActionBar(it, ActionBar.ActionBarParams().apply {
                    itemsArrayId = R.array.action_bar_config_for_hu_nan_jiao_yu_hao
                    title = "湖南教育号"
                    // useAppConfig = false keeps the bar to the given item array and title.
                    useAppConfig = false
                }).also { bar = it }
            })
        }
        compose.onNodeWithText("湖南教育号").assertIsDisplayed()
        compose.onNodeWithContentDescription("搜索").assertIsDisplayed()
        bar.setSearchVisibility(false)
        // Hiding search removes its node from the semantics tree, so the count is 0 and not merely
        // an invisible node.
        compose.onAllNodesWithContentDescription("搜索").assertCountEquals(0)
    }
}
