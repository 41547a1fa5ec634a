/*
 * Drives the whole app from its splash screen under Robolectric to check the home news lists:
 * which list view model each kind of channel gets, paging to the end, pull-to-refresh, and the
 * empty, failed and offline pages. Each test opens a channel through the shared helpers, which
 * agree on the splash and tap the channel's tab, then waits on texts that the test server returns.
 * Tests that change the server's shared JSON data put it back in a finally block, so a failed
 * assertion cannot leave later tests with changed channels or items.
 */
package com.evnedor.wxhn.newslist.home

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeUp
import cn.com.elrotor.TestServer
import cn.com.elrotor.composebase.newslist.basenewslist.BaseNewsListViewModel
import cn.com.elrotor.mobile.base.tips.NoNetworkActivity
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import com.evnedor.wxhn.newslist.home.airefresh.ComposeAiRefreshNewsListComposableModel
import com.evnedor.wxhn.newslist.home.newslistwithbanner.NewsListWithBannerComposableModel
import com.evnedor.wxhn.newslist.home.toutiao.ToutiaoNewsListViewModel
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsListTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    /**
     * Matches the node that can scroll to an index and has a vertical scroll range, which is the
     * news list. It is a getter, so each use queries the current tree, and onNode fails when more
     * than one such list is on screen.
     */
    private val list get() = compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    @Test
    fun eachChannelTypeGetsItsListModel() {
        // Each of the three tabs shows a different kind of channel. Waiting on one of its texts
        // before the next tap makes sure that the tab's list model has been created.
        compose.openChannel("头条")
        compose.waitForText("全省经济运行稳中向好")
        compose.tapTab("推荐")
        compose.waitForText("✕")
        compose.tapTab("湖南")
        compose.waitForText("湘潭启动智能制造示范工程")
        // Reads every view model that the activity's store holds and keeps only the list models.
        // The comparison is of class sets, so each kind of channel must have created its own model
        // class, however many instances exist.
        val store = compose.activity.viewModelStore
        assertEquals(
            setOf(ToutiaoNewsListViewModel::class, ComposeAiRefreshNewsListComposableModel::class, NewsListWithBannerComposableModel::class),
            store.keys().mapNotNull { store[it] }.filterIsInstance<BaseNewsListViewModel>().map { it::class }.toSet()
        )
    }

    @Test
    fun aListShowsItsFirstPageLoadsTheNextToItsEndAndRefreshesOnAPull() {
        compose.openChannel("湖南")
        compose.waitForText("长沙发布城市更新三年行动方案")
        // Before any scrolling, this title must not be drawn, so the first page alone does not
        // hold it.
        compose.onNodeWithText("湘江长沙段水质持续改善").assertDoesNotExist()

        // Swipes up at most 30 times and stops early once "没有更多了" is drawn. The short sleep
        // between swipes gives the next page's answer time to arrive.
        for (swipe in 1..30) {
            if (compose.onAllNodesWithText("没有更多了").fetchSemanticsNodes().isNotEmpty()) break
            list.performTouchInput { swipeUp() }
            compose.waitForIdle()
            Thread.sleep(100)
        }
        compose.onNodeWithText("望城区建设湘江古镇群").assertExists()

        // Appends an item to the server's shared newsItems array so that the next request returns
        // it. It is removed in finally so other tests see the original data.
        val items = TestServer.server.data.getAsJsonArray("newsItems")
        val newest = JsonObject().apply {
            addProperty("tid", "2999"); addProperty("class_id", "3"); addProperty("title", "湖南今日快讯")
            addProperty("publish_time", 1717300000L)
        }
        items.add(newest)
        try {
            // The list is scrolled back to its first index before the pull-down swipe, which runs
            // from the list's centre to its bottom edge. After the swipe, the new title must
            // appear.
            list.performScrollToIndex(0)
            list.performTouchInput { swipeDown(startY = centerY, endY = bottom) }
            compose.waitForText("湖南今日快讯")
        } finally {
            items.remove(newest)
        }
    }

    @Test
    fun anEmptyListAFailedListAndAFailureWithoutNetworkShowTheirPages() {
        compose.openChannel("体育")
        compose.waitForText("暂无内容")

        // Removes the last entry of newsChannels["1"], which the test holds as the sports channel,
        // so the refresh below fails with the 404 page.
        val channels = TestServer.server.data.getAsJsonObject("newsChannels").getAsJsonArray("1")
        val sports = channels.last()
        channels.remove(sports)
        // Keeps the shadow and the current network info so the finally block can restore both
        // after the network is set to null below.
        val connectivity = shadowOf(compose.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        val network = (compose.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        try {
            compose.onNodeWithText("点击刷新").performClick()
            compose.waitForText("加载失败（404）")

            // With no active network, a retry shows the no-network page, and its solution button
            // must start NoNetworkActivity.
            connectivity.setActiveNetworkInfo(null)
            compose.onNodeWithText("点击重试").performClick()
            compose.waitForText("网络不给力，请检查网络设置")
            compose.onNodeWithText("查看解决方案").performClick()
            assertEquals(NoNetworkActivity::class.java.name, shadowOf(compose.activity).nextStartedActivity.component?.className)
        } finally {
            // Puts back both the network and the removed channel, whether or not the assertions
            // passed.
            connectivity.setActiveNetworkInfo(network)
            channels.add(sports)
        }
    }
}
