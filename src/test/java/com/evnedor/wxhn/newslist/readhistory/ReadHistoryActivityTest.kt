/*
 * Robolectric tests that reach ReadHistoryActivity from the personal centre of the app started by
 * SplashActivity: one test covers favourites and the other covers the read history.
 * openFromPersonalCentre clicks an entry, checks that the recorded intent targets
 * ReadHistoryActivity, and builds that activity from it. Each built page is kept in pages so that
 * closePages tears it down after the test. Favourites are set and removed through NewsDetailApi
 * before a page is opened.
 */
package com.evnedor.wxhn.newslist.readhistory

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.com.elrotor.await
import cn.com.elrotor.loginutil.AccountTesting
import cn.com.elrotor.mobile.video.VideoPlayer
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import cn.com.elrotor.mobile.xhnnews.detail.api.NewsDetailApi
import cn.com.elrotor.mobile.xhnnews.detail.api.call
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.composeRule
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.texts
import cn.com.elrotor.waitUntil
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.video.openVideo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ReadHistoryActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    private val pages = mutableListOf<ActivityController<ReadHistoryActivity>>()

    @Before
    fun rule() {
        // Stores this test's rule in the imported composeRule before each test runs.
        composeRule = compose
    }

    /** The pages end with the test: a composition left running would keep later tests' Compose busy. */
    @After
    fun closePages() = pages.forEach { page ->
        page.pause().stop()
        page.get().findViewById<ComposeView>(R.id.news_list).disposeComposition()
        page.destroy()
    }

    /** Taps the personal centre's entry and runs the page it starts. */
    private fun openFromPersonalCentre(entry: Int): ReadHistoryActivity {
        compose.onNodeWithText("我的").performClick()
        compose.waitForIdle()
        compose.runOnUiThread { compose.activity.findViewById<View>(entry).performClick() }
        // Robolectric records a started activity instead of running it; nextStartedActivity takes
        // the latest intent from that record.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ReadHistoryActivity::class.java.name, intent.component!!.className)
        // The page is built and set up from the recorded intent, then added to pages so that
        // closePages ends it.
        return Robolectric.buildActivity(ReadHistoryActivity::class.java, intent).setup().also { pages += it }.get()
    }

    private fun favourite(keep: Boolean, tid: String, title: String) {
        val url = "https://h5.xhncloud.example/news/$tid.html"
        // The response of the chosen favourite call must have statecode 1; otherwise the test
        // fails here, before any page is opened.
        assertEquals(1, call { if (keep) NewsDetailApi.setFavorite(tid, url, title, it) else NewsDetailApi.cancelFavorite(tid, url, title, it) }.statecode)
    }

    @Test
    fun myFavouritesListTheNewsKeptAndNotOnceUnfavourited() {
        AccountTesting.addServerUser("13900000017", "pass1717", "收藏读者")
        AccountTesting.logIn("13900000017", "pass1717")
        favourite(true, "1002", "湘江新区发布新一批重点项目")
        favourite(true, "1003", "长沙地铁新线开通试运营")
        // Accepts the 同意 prompt shown at the start, before the personal centre tab is tapped.
        compose.onNodeWithText("同意").performClick()
        val page = openFromPersonalCentre(R.id.my_collection_layout)
        waitUntil("both favourites") { texts(page).containsAll(listOf("我的收藏", "湘江新区发布新一批重点项目", "长沙地铁新线开通试运营")) }

        favourite(false, "1002", "湘江新区发布新一批重点项目")
        // A new page is opened because the first one was loaded before the removal; the new list
        // must drop item 1002 and keep item 1003.
        val again = openFromPersonalCentre(R.id.my_collection_layout)
        waitUntil("the one still kept") { texts(again).contains("长沙地铁新线开通试运营") && !texts(again).contains("湘江新区发布新一批重点项目") }
    }

    @Test
    fun aVideoPlayedInTheListIsInTheReadHistory() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.xhncloud.example/v/6015.mp4"), ShadowMediaPlayer.MediaInfo(20_000, 0))
        // Playing the video in the news list is what must put its title into the 足迹 page.
        compose.openVideo().prepareView.performClick()
        await { VideoPlayer.getInstance().isPlaying() }
        val page = openFromPersonalCentre(R.id.pc_read_history)
        waitUntil("the played video") { texts(page).containsAll(listOf("足迹", "样式列表视频")) }
    }
}
