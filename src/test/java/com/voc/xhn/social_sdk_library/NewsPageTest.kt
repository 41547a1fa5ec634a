/*
 * Robolectric test that taps a news item in the 推荐 channel, builds the WebPageActivity from the
 * intent that tap records, and checks its detail text, comment area and favourite toggle. views
 * and texts gather the text of every TextView under the page's decor view. kept reads the server's
 * favourites under a lock on the server object.
 */
package com.voc.xhn.social_sdk_library

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.com.elrotor.TestServer
import cn.com.elrotor.loginutil.AccountTesting
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.waitUntil
import com.evnedor.wxhn.newslist.home.openChannel
import com.evnedor.wxhn.newslist.home.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class NewsPageTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    /**
     * Lists the view and all of its descendants, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(page: WebPageActivity) = views(page.window.decorView).mapNotNull { (it as? TextView)?.text?.toString() }

    private fun kept(): Int = synchronized(TestServer.server) {
        // Sums the array sizes for every uid in favourites, so it counts all users' kept items
        // together. The test compares it only with its value from before the clicks.
        TestServer.server.data.getAsJsonObject("favourites").entrySet().sumOf { it.value.asJsonArray.size() }
    }

    @Test
    fun aTappedNewsShowsItsDetailItsFavouriteToggleAndItsComments() {
        compose.openChannel("推荐")
        compose.waitForText("全省经济运行稳中向好")
        compose.onNodeWithText("全省经济运行稳中向好").performClick()
        val page = Robolectric.buildActivity(WebPageActivity::class.java, shadowOf(compose.activity).nextStartedActivity).setup().get()

        waitUntil("the detail and its comments") {
            // Waits until the fixed labels and the article's opening sentence are all shown.
            texts(page).containsAll(listOf("收藏", "说点什么吧", "暂无数据")) && texts(page).any { it.startsWith("一季度，全省地区生产总值同比增长5.2%。") }
        }
        val favourite = page.findViewById<TextView>(R.id.news_detail_favourite)
        favourite.performClick()
        // Without a login, the click only shows the login toast and keeps nothing.
        assertEquals("您还未登录,请先登录", ShadowToast.getTextOfLatestToast())

        AccountTesting.logIn("13800000001", "abc123")
        val before = kept()
        favourite.performClick()
        // One click must change the label to 已收藏 and raise the server count by exactly one; the
        // next click must bring both back.
        waitUntil("the favourite kept") { favourite.text == "已收藏" && kept() == before + 1 }
        favourite.performClick()
        waitUntil("the favourite dropped") { favourite.text == "收藏" && kept() == before }
    }
}

