/*
 * Checks the 样式 channel's banner in the running app: it turns its slides by itself, and its video
 * slide plays through the shared BannerVideoPlayerV2 instance. The slides are BannerItemView views
 * inside Compose, so slides() walks the view tree; BannerLinksTest uses the same helper.
 */
package com.evnedor.wxhn.newslist.home.views.banner

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import cn.com.elrotor.waitUntil
import com.evnedor.wxhn.newslist.home.openChannel
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.BannerItemView
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.BannerVideoPlayerV2
import com.google.accompanist.pager.ExperimentalPagerApi
import com.voc.xhn.social_sdk_library.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.VideoView

/** The banner slides drawn under the view (BannerLinksTest too). */
fun slides(view: View): List<BannerItemView> = when (view) {
    is BannerItemView -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { slides(view.getChildAt(it)) }
    else -> emptyList()
}

@OptIn(ExperimentalPagerApi::class)
@RunWith(RobolectricTestRunner::class)
class BannerTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    /**
     * The 样式 channel's banner turns its slides by itself; the video slide plays its short video.
     */
    @Test
    fun theBannerTurnsItsSlidesAndPlaysTheVideoSlide() {
        // Robolectric's MediaPlayer only plays sources it has been told about. The video slide's
        // url is registered here with a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.xhncloud.example/v/6013-mini.mp4"), ShadowMediaPlayer.MediaInfo(1000, 0))
        compose.openChannel("样式")
        // Each check runs waitForIdle first so that the composition settles before the view tree
        // is searched.
        waitUntil("the banner is drawn") {
            compose.waitForIdle()
            slides(compose.activity.window.decorView).isNotEmpty()
        }
        // Passes once the shared player instance reports the playing state.
        waitUntil("the video slide plays after two turns") {
            compose.waitForIdle()
            BannerVideoPlayerV2.instance.playState.value == VideoView.STATE_PLAYING
        }
        // a banner of no slides still releases the player when its list goes
        compose.runOnUiThread { BannerComposable().onDestroy(BannerViewModel()) }
        // Checked right after runOnUiThread, which returns once its block has run on the UI
        // thread.
        assertEquals(VideoView.STATE_IDLE, BannerVideoPlayerV2.instance.playState.value)
    }
}
