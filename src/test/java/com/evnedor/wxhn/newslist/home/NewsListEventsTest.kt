/*
 * Drives the news list under a Compose rule started at SplashActivity and checks its events:
 * closing an item, refreshing from the news tab, stopping video on scroll, and reporting viewed
 * items. Views are read from Robolectric's log under the onEvent tag. Each news_view line carries
 * a news_id= field that viewedIds cuts out. list matches the vertically scrollable node that
 * supports scroll-to-index.
 */
package com.evnedor.wxhn.newslist.home

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import cn.com.elrotor.TestServer
import cn.com.elrotor.composebase.newslist.basenewslist.events.send.StopPlayVideoEvent
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NewsListEventsTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    /**
     * A getter, so each use matches the node afresh after recomposition.
     */
    private val list get() = compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    @Test
    fun aClosedItemLeavesTheListAndATapOnTheShownNewsTabRefreshesIt() {
        compose.openChannel("推荐")
        compose.waitForText("全省经济运行稳中向好")
        // The first close mark removes its item, and the await waits until that title has left the
        // tree.
        compose.onAllNodesWithText("✕")[0].performClick()
        compose.waitUntil(30_000) { compose.onAllNodesWithText("全省经济运行稳中向好").fetchSemanticsNodes().isEmpty() }

        val items = TestServer.server.data.getAsJsonArray("newsItems")
        // A recommended item with class_id 1 gives the refresh something new to show; it is
        // removed again in finally.
        val newest = JsonObject().apply {
            addProperty("tid", "1999"); addProperty("class_id", "1"); addProperty("title", "推荐今日快讯")
            addProperty("publish_time", 1717300000L); addProperty("recommend", true)
        }
        items.add(newest)
        try {
            // Tapping the already selected news tab refreshes the list, which then shows both the
            // new item and the item closed earlier.
            compose.onNode(hasText("新闻") and isSelectable()).performClick()
            compose.waitForText("推荐今日快讯")
            compose.waitForText("全省经济运行稳中向好")
        } finally {
            items.remove(newest)
        }
    }

    @Test
    fun scrollingStopsVideoAndReportsEachShownItemOnce() {
        // An anonymous object with a @Subscribe method counts StopPlayVideoEvent posts on the
        // RxBus until it is unregistered after scrolling.
        val stops = object {
            var count = 0

            @Subscribe
            fun onStop(event: StopPlayVideoEvent) {
                count++
            }
        }
        RxBus.getInstance().register(stops)
        compose.openChannel("湖南")
        compose.waitForText("长沙发布城市更新三年行动方案")
        // Two rounds of swiping up and down move items in and out of view, which should stop video
        // and log views.
        repeat(2) {
            list.performTouchInput { swipeUp() }
            list.performTouchInput { swipeDown() }
        }
        compose.waitUntil(30_000) { views().isNotEmpty() }
        RxBus.getInstance().unregister(stops)

        assertTrue(stops.count > 0)
        val ids = viewedIds()
        assertTrue(ids.contains("2001"))
        // Equal to its distinct form, so no id is logged twice however often its item is shown.
        assertEquals(ids.distinct(), ids)
    }

    /**
     * A card module (key news, the editors' card) is reported with a view of each of its items.
     */
    @Test
    fun aCardReportsEachOfItsItems() {
        compose.openChannel("样式")
        compose.waitForText("二十四小时第一条")
        val cardItems = listOf("6231", "6232", "6241", "6242")
        // Keeps swiping the first scrollable list up for up to 60 s, until all four card item ids
        // have been logged.
        compose.waitUntil(60_000) {
            compose.onAllNodes(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
                .onFirst().performTouchInput { swipeUp() }
            compose.waitForIdle()
            viewedIds().containsAll(cardItems)
        }
    }

    /**
     * Keeps the text after news_id= up to the next space, or to the end if there is none; for a
     * line ending news_id=2001, it gives 2001.
     */
    private fun viewedIds() = views().map { it.substringAfter("news_id=").substringBefore(' ') }

    private fun views() = ShadowLog.getLogsForTag("onEvent").map { it.msg }.filter { it.startsWith("news_view ") }
}
