/*
 * Covers the classic ActionBar view. The first test starts the app on SplashActivity, opens the
 * video tab and checks what its media-tabs bar shows and where each tap leads. The second test
 * builds two bars from item arrays and checks which container each item key fills. The third test
 * checks that the bar background comes from the app config or the bundled picture, and that
 * attached bars follow each AppConfigFinishEvent on RxBus. pointsOff clears the shared points flag
 * after each test.
 */
package cn.com.elrotor.mobile.common.actionbar.views

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import cn.com.elrotor.await
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.AppConfigFinishEvent
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.basicdata.usergrow.startApp
import cn.com.elrotor.mobile.common.basicdata.usergrow.routeFromRunningApp
import cn.com.elrotor.mobile.xhnsearch.search.SearchActivityV2
import com.voc.xhn.social_sdk_library.WebPageActivity
import cn.com.elrotor.mobile.common.beans.AppConfigData
import cn.com.elrotor.mobile.common.beans.MoshiNewsTopBg
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import com.angcyo.tablayout.DslTabLayout
import com.evnedor.wxhn.newslist.home.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ActionBarTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    /**
     * Points stay on in the app's objects after a start with them: later tests start without.
     */
    @After
    fun pointsOff() {
        AppInfoManager.pointsState.value = false
    }

    /**
     * Reads and removes the next started intent, or null when none is left.
     */
    private fun nextPage() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun theMediaTabsBarShowsItsItemsAndATapOnEachOpensItsPage() {
        startApp(compose)
        compose.onNodeWithText("视频").performClick()
        // Waits until the rolling search word has appeared before anything is tapped.
        compose.waitForText("湘江新区")
        compose.onNodeWithContentDescription("今日签到").assertIsDisplayed()
        compose.onNodeWithContentDescription("AR").assertIsDisplayed()
        // On this screen the channel tabs are a DslTabLayout.
        assertTrue(compose.activity.window.decorView.findViewById<View>(R.id.mSmartTabLayoutCloud) is DslTabLayout)
        routeFromRunningApp()
        // Tapping the shown word opens search with that word as "keyword".
        compose.onNodeWithText("湘江新区").performClick()
        nextPage().let {
            assertEquals(SearchActivityV2::class.java.name, it.component?.className)
            assertEquals("湘江新区", it.getStringExtra("keyword"))
        }
        // the box (its search icon's end) away from the word
        compose.onNodeWithContentDescription("搜索").performTouchInput { click(Offset(4f, centerY)) }
        nextPage().let {
            assertEquals(SearchActivityV2::class.java.name, it.component?.className)
            assertNull(it.getStringExtra("keyword"))
        }
        // The sign-in item opens WebPageActivity on the configured points url.
        compose.onNodeWithContentDescription("今日签到").performClick()
        nextPage().let {
            assertEquals(WebPageActivity::class.java.name, it.component?.className)
            assertEquals(AppInfoManager.pointsUrl, it.getStringExtra("url"))
        }
        // Five seconds on the test clock move the rolling search word on to the next one.
        compose.mainClock.advanceTimeBy(5_000)
        compose.waitForIdle()
        compose.onNodeWithText("长沙地铁").assertIsDisplayed()
    }

    @Test
    fun theItemKeysFillTheirSlots() {
        // A plain Activity is enough, because these bars are built with useAppConfig = false and
        // only their bindings are inspected.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val media = ActionBar(activity, ActionBar.ActionBarParams().apply {
            itemsArrayId = R.array.action_bar_config_for_media_tabs
            useAppConfig = false
        })
        val bar = ActionBar(activity, ActionBar.ActionBarParams().apply {
            itemsArrayId = R.array.action_bar_config_for_media_tabs_xhncloud
            statusBarPadding = false
            useAppConfig = false
        })
        media.binding!!.apply {
            assertEquals(2, actionBarContainer.childCount)
            // With status-bar padding, the container's first child is a spacer as tall as the
            // status bar; the second bar turns it off and has one child.
            assertEquals(Tools.getStatusBarHeight(activity), actionBarContainer.getChildAt(0).layoutParams.height)
            assertTrue(leftContainer1.getChildAt(0) is ActionBarSmartLayout)
            assertTrue(searchLayoutContainer.getChildAt(0) is ComposeView)
            assertEquals(0, centerContainer.childCount)
            assertEquals(View.VISIBLE, rightContainer1.visibility)
            // Here the third right slot is hidden, while the xhncloud array fills it with a
            // ComposeView.
            assertEquals(View.GONE, rightContainer3.visibility)
        }
        bar.binding!!.apply {
            assertEquals(1, actionBarContainer.childCount)
            assertTrue(leftContainer1.getChildAt(0) is ComposeView)
            assertEquals(View.GONE, leftContainer2.visibility)
            // The same ActionBarSmartLayout moves from the left slot to the centre, and the search
            // slot stays empty.
            assertTrue(centerContainer.getChildAt(0) is ActionBarSmartLayout)
            assertEquals(0, searchLayoutContainer.childCount)
            assertEquals(View.GONE, rightContainer1.visibility)
            assertTrue(rightContainer3.getChildAt(0) is ComposeView)
        }
    }

    @Test
    fun theBackgroundIsTheConfigsTopBackgroundOrTheGivenOneAndFollowsTheConfig() {
        val saved = AppConfigInstance.configData
        val square = File("src/main/res/mipmap-xhdpi/icon_title.png").absolutePath
        // Config whose top background is the bundled icon_title picture; saved is put back in
        // finally for later tests.
        AppConfigInstance.configData = AppConfigData(newsTopBg = MoshiNewsTopBg(bgAndroid = square))
        try {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
            activity.setContentView(root)
            fun bar(useAppConfig: Boolean) = ActionBar(activity, ActionBar.ActionBarParams().apply {
                itemsArrayId = R.array.action_bar_config_for_hu_nan_jiao_yu_hao
                this.useAppConfig = useAppConfig
            }).also { root.addView(it, ViewGroup.LayoutParams(750, 88)) }
            // configured takes the config's picture; own ignores the config and uses the bundled
            // background.
            val configured = bar(true)
            val own = bar(false)
            // the config's picture is 36 x 8, the bundled one 750 x 88: each fitted into the bar
            await { bitmapWidth(configured) == 36 * 88 / 8 && bitmapWidth(own) == 750 }

            AppConfigInstance.configData = AppConfigData()
            // An empty config posted as finished makes the configured bar fall back to the bundled
            // 750-wide picture.
            RxBus.getInstance().post(AppConfigFinishEvent())
            await { bitmapWidth(configured) == 750 }

            // a bar taken off the screen no longer follows the config
            root.removeView(configured)
            val shown = bar(true)
            AppConfigInstance.configData = AppConfigData(newsTopBg = MoshiNewsTopBg(bgAndroid = square))
            RxBus.getInstance().post(AppConfigFinishEvent())
            // The new attached bar follows the config again: 36 * 88 / 8 = 396 px wide, because
            // the height grows 11-fold from 8 to 88.
            await { bitmapWidth(shown) == 36 * 88 / 8 }
            // The detached bar no longer takes the event and keeps 750.
            assertEquals(750, bitmapWidth(configured))
            // shown is still attached, so it is taken off the bus here to keep it from receiving
            // events in later tests.
            RxBus.getInstance().unregister(shown)
        } finally {
            AppConfigInstance.configData = saved
        }
    }

    /**
     * Null while the background is not a BitmapDrawable, so the awaited comparisons just stay
     * false until the picture is set.
     */
    private fun bitmapWidth(view: View) = (view.background as? BitmapDrawable)?.bitmap?.width
}
