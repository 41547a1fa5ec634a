/*
 * Runs the app from SplashActivity under a Compose test rule, opens channels by name, and checks
 * how a channel's content is chosen. A web channel embeds an X5WebView that reloads on a pull. A
 * channel with tags shows them over a pager of tag lists, and an empty tag list falls back to the
 * channel's own list. View-based parts are found by find, a depth-first search of the window's
 * views for the first one of a class.
 */
package com.evnedor.wxhn.newslist.home

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.com.elrotor.TestServer
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagInstance
import cn.com.elrotor.mobile.common.x5webview.X5WebView
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import com.google.gson.JsonArray
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsCategoryTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    @Test
    fun aWebChannelShowsItsPageInTheX5WebViewAndReloadsOnAPull() {
        compose.openChannel("专题")
        compose.waitForIdle()
        val root = compose.activity.window.decorView
        // The X5WebView is expected to hold a platform WebView, whose shadow records the loaded
        // URL, the onResume call and reloads.
        val x5 = find<X5WebView>(root)
        val web = shadowOf(find<WebView>(x5))
        assertEquals("https://h5.xhncloud.example/zhuanti/index.html", web.lastLoadedUrl)
        assertTrue(web.wasOnResumeCalled())

        val layout = find<SmartRefreshLayout>(root)
        val time = SystemClock.uptimeMillis()
        // Down at 20, moves to 120 and then 400, up at 400: a downward pull of 380 px that the
        // SmartRefreshLayout turns into a refresh.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 120f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, y, 0))
        }
        // The pull reloads the page once, and the layout stays refreshing until the page reports
        // it has finished.
        assertEquals(1, web.reloadInvocations)
        assertTrue(layout.isRefreshing)
        // Robolectric's WebView does not call its client, so the test reports the finished page
        // itself to end the refresh.
        x5.webViewClient.onPageFinished(x5, web.lastLoadedUrl)
        assertFalse(layout.isRefreshing)
    }

    @Test
    fun aChannelWithSubChannelTagsShowsThemOverAPagerOfItsTagLists() {
        // Loads the tags into the singleton and idles the main looper on each poll until channel
        // 3's classes exist.
        ChannelTagInstance.loadData()
        compose.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idle()
            ChannelTagInstance.getClasses("3") != null
        }
        compose.openChannel("湖南")
        compose.waitForText("长沙发布城市更新三年行动方案")
        // The first tag shows as selected, above its own list.
        compose.onNode(hasText("要闻") and isSelectable()).assertIsDisplayed()
        compose.tapTab("原创")
        compose.waitForText("湘潭启动智能制造示范工程")
        compose.onNodeWithText("湘潭启动智能制造示范工程").assertIsDisplayed()
        // The second tag's page replaces the first list's headline.
        compose.onNodeWithText("长沙发布城市更新三年行动方案").assertDoesNotExist()
    }

    @Test
    fun aChannelWithAnEmptyTagListShowsItsOwnList() {
        // The first channel of channelTags group 1 is edited in place; its classes are swapped for
        // an empty array and restored in finally.
        val channel = TestServer.server.data.getAsJsonObject("channelTags").getAsJsonArray("1")[0].asJsonObject
        val tags = channel.remove("classes")
        // Reloads the singleton and waits until channel 3's class count passes loaded: 0 after
        // emptying, above 0 after restoring, so later tests see the tags again.
        fun loadTags(loaded: (Int) -> Boolean) {
            ChannelTagInstance.loadData()
            compose.waitUntil(30_000) {
                shadowOf(Looper.getMainLooper()).idle()
                ChannelTagInstance.getClasses("3")?.size?.let(loaded) == true
            }
        }
        try {
            channel.add("classes", JsonArray())
            loadTags { it == 0 }
            compose.openChannel("湖南")
            // With no tags, the channel's own list still shows the same headline.
            compose.waitForText("长沙发布城市更新三年行动方案")
        } finally {
            channel.add("classes", tags)
            loadTags { it > 0 }
        }
    }

    private inline fun <reified T : View> find(view: View): T =
        find(view, T::class.java) ?: throw AssertionError("no ${T::class.java.simpleName} under $view")

    private fun <T : View> find(view: View, type: Class<T>): T? {
        // The view is tested before its children, so the outermost match in pre-order wins.
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                find(view.getChildAt(i), type)?.let { return it }
            }
        }
        return null
    }
}
