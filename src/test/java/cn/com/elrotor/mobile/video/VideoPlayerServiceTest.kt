/*
 * Plays a video through IVideoPlayerService, found by its route, on Robolectric's shadow media
 * player. The service puts its player view into the given parent, then plays, pauses, resumes and
 * stops. It reports each state to its VideoPlayListener, and stop takes the view out of the parent
 * again.
 */
package cn.com.elrotor.mobile.video

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.router.video.IVideoPlayerService
import cn.com.elrotor.mobile.common.router.video.VideoPlayListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class VideoPlayerServiceTest {
    @Test
    fun theServicePlaysItsVideoOnTheSharedPlayerInItsParent() {
        // on a second page the shared player is built anew, and still reports to the listener
        repeat(2) { Robolectric.buildActivity(Activity::class.java).setup().use { play(it.get()) } }
    }

    private fun play(activity: Activity) {
        val parent = FrameLayout(activity).also { activity.setContentView(it) }
        val url = "http://127.0.0.1/video/news-1.mp4"
        // The shadow player plays only sources it has media info for; this one is 60 s long with
        // no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(60_000, 0))
        val states = mutableListOf<String>()
        val service = RouteServiceManager.provide(IVideoPlayerService::class.java, "/video_player/service")!!
        val main = shadowOf(Looper.getMainLooper())

        service.setupWithParent(activity, parent)
        service.setVideoPlayListener(object : VideoPlayListener {
            override fun onIdle() { states += "idle" }
            override fun onPreparing() { states += "preparing" }
            override fun onPrepared() { states += "prepared" }
            override fun onPlaying() { states += "playing" }
            override fun pause() { states += "paused" }
            override fun onCompletion() { states += "completed" }
        })
        // Only the parsed package is needed here; the other arguments are null.
        service.bindVideo(VideoPackage.parser("""{"title":"新闻视频","videos":[{"url":"$url","definition":"高清"}]}"""),
            null, null, null, null, null)
        service.play()
        // The player's callbacks are posted to the main looper, so it is idled before each check.
        main.idle()
        assertSame(parent, service.getPlayerView().parent)
        assertSame(parent, service.getParentView())
        assertTrue(service.isPlaying())

        service.pause()
        main.idle()
        assertFalse(service.isPlaying())
        service.resume()
        main.idle()
        assertTrue(service.isPlaying())

        service.stop()
        main.idle()
        assertFalse(service.isPlaying())
        assertEquals(0, parent.childCount)
        assertNull(service.getParentView())
        // Pausing calls the listener's pause() and resuming reports playing again. Stopping ends
        // in idle, and onCompletion never comes because the 60 s video is stopped before its end.
        assertEquals(listOf("preparing", "prepared", "playing", "paused", "playing", "idle"), states)
    }
}
