/*
 * Draws BannerComposable on its own in a plain ComponentActivity, with one slide and a more link,
 * and checks which page each tap starts by reading the intents that Robolectric records. The
 * intent from "更多" is read from the application's shadow and the slide's intent from the
 * activity's shadow.
 */
package com.evnedor.wxhn.newslist.home.views.banner

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.loginutil.AccountTesting
import com.google.accompanist.pager.ExperimentalPagerApi
import com.voc.xhn.social_sdk_library.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@OptIn(ExperimentalPagerApi::class)
@RunWith(RobolectricTestRunner::class)
class BannerLinksTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * A tap on a slide opens its news; the "更多" pill, shown when the banner has more, opens its link.
     */
    @Test
    fun aSlideAndTheMoreLinkOpenTheirPages() {
        val model = BannerViewModel().apply {
            setNewsAds(listOf(News_ad().apply {
                ADName = "轮播新闻"
                router = BaseRouter().apply { url = "https://h5.xhncloud.example/news/b1.html"; title = "轮播新闻" }
            }))
            // Marks the banner as having more, which is what makes the "更多" pill appear.
            setIsMore("1")
            setMoreUrl("https://h5.xhncloud.example/banner/more.html")
        }
        AccountTesting.routeFromThisApp()
        compose.setContent { BannerComposable(model) }
        compose.onNodeWithText("更多").performClick()
        assertEquals("https://h5.xhncloud.example/banner/more.html", shadowOf(compose.activity.application).nextStartedActivity.getStringExtra("url"))
        // Slides are classic BannerItemView views, so they are found by walking the decor view and
        // are clicked directly.
        slides(compose.activity.window.decorView).first().performClick()
        val intent = shadowOf(compose.activity).nextStartedActivity
        // A slide opens WebPageActivity, with its router's url as the url extra.
        assertEquals(WebPageActivity::class.java.name, intent.component?.className)
        assertEquals("https://h5.xhncloud.example/news/b1.html", intent.getStringExtra("url"))
    }
}
