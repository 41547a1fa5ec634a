/*
 * Checks the launch advert flow. A start with a stored agreement and loaded welcome ads opens
 * AdActivity; the ad shows a skip countdown and opens a web page when tapped. A return from the
 * background after more than ten minutes shows the ad again, while first opens and unusable stored
 * ads end the page at once. Ads come from the test server or from a preference string holding a
 * JSON list. AdActivity is built directly from the intent the splash started, so the test controls
 * its lifecycle. Video ads run on ShadowMediaPlayer, with registered media info so that their
 * length and first frame are driven by hand.
 */
package cn.com.elrotor.mobile.wxhn.ad

import android.content.Intent
import android.media.MediaPlayer
import android.view.View
import android.widget.TextView
import cn.com.elrotor.TestServer
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.basicdata.welcome.DownloadManager
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import cn.com.elrotor.waitUntil
import com.evnedor.wxhn.activity.R
import com.voc.xhn.social_sdk_library.WebPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LaunchAdTest {
    /**
     * A getter, so each use reads the shadow of the current application; its nextStartedActivity
     * hands out one started intent per call and then null.
     */
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())

    /** A later start: the agreement given, a welcome page seen before. */
    @Before
    fun agreed() {
        SharedPreferencesTools.setCommonDataBoolean(BaseApplication.PRIVACY_POLICY_PREF_KEY, true)
        // setIsFirst marks the welcome page as seen; the welcome-page test undoes this by writing
        // "is_first" back to true.
        SharedPreferencesTools.setIsFirst()
    }

    private fun startApp(): ActivityController<SplashActivity> {
        BaseApplication.INSTANCE.onCreate()
        // The activity is built only after WelcomeInstance holds ads, so the splash has an ad to
        // launch when it starts.
        waitUntil("the launch ads") { WelcomeInstance.getInstance(null).welcomeAds.isNotEmpty() }
        return Robolectric.buildActivity(SplashActivity::class.java).setup()
    }

    /**
     * The default intent carries no extras, which is the shape the welcome-page tests use.
     */
    private fun showAd(intent: Intent = Intent(RuntimeEnvironment.getApplication(), AdActivity::class.java)) =
        Robolectric.buildActivity(AdActivity::class.java, intent).setup().get()

    private fun AdActivity.countdown() = findViewById<TextView>(R.id.tv_jump_count)

    @Test
    fun aStartShowsTheLaunchAdWithItsCountdownAndATapOpensItsPage() {
        startApp()
        val ad = showAd(app.nextStartedActivity)
        waitUntil("the ad's picture") { ad.countdown().isShown }
        // The countdown becomes visible with the picture and starts at 3 next to the skip label.
        assertEquals("3 跳过", ad.countdown().text.toString())
        assertEquals("广告", ad.findViewById<TextView>(R.id.tv_welcome_video_ad).text.toString())

        ad.findViewById<View>(R.id.img).performClick()
        val page = app.nextStartedActivity
        assertEquals(WebPageActivity::class.java.name, page.component?.className)
        // The tap opens WebPageActivity with the ad's page URL on the test server and finishes the
        // ad.
        assertEquals("http://127.0.0.1:${TestServer.server.port()}/static/welcome/spring.html", page.getStringExtra("url"))
        assertTrue(ad.isFinishing)
    }

    @Test
    fun aReturnAfterMoreThanTenMinutesAwayShowsTheAdButNotAColdStartOrAShortAbsence() {
        val splash = startApp()
        val atStart = app.nextStartedActivity
        // The cold-start ad intent has no NEW_TASK flag, and it is the only intent started: the
        // queue is empty right after it.
        assertEquals(0, atStart.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        assertNull(app.nextStartedActivity)

        // A stop followed at once by a resume is a short absence and starts nothing.
        splash.pause().stop()
        splash.restart().resume()
        assertNull(app.nextStartedActivity)

        splash.pause().stop()
        // The background timestamp is a private static field. Setting it by reflection to ten
        // minutes and one second ago makes the next resume count as a return after more than ten
        // minutes.
        BackgroundAdInstance::class.java.getDeclaredField("backgroundTimeMillis").apply { isAccessible = true }
            .setLong(null, System.currentTimeMillis() - 10 * 60 * 1000 - 1000)
        splash.restart().resume()
        val back = app.nextStartedActivity
        assertEquals(AdActivity::class.java.name, back.component?.className)

        val ad = showAd(back)
        waitUntil("the ad's picture") { ad.countdown().isShown }
        // Tapping the countdown skips the ad and finishes it.
        ad.countdown().performClick()
        assertTrue(ad.isFinishing)
    }

    @Test
    fun theWelcomePageEndsAtOnceOnTheFirstOpenWithoutAdsAndWithoutAVideoFile() {
        // With is_first true, the page is a first open. It ends at once with no countdown even
        // though a valid image ad is stored, and it clears the first-open flag.
        SharedPreferencesTools.setCommonDataBoolean("is_first", true)
        SharedPreferencesTools.setCommonDataString(WelcomeInstance.WELCOME_ADS_PREF_KEY,
            """[{"type":0,"ImageUrl":"http://127.0.0.1:${TestServer.server.port()}/static/welcome/spring.png"}]""")
        val first = showAd()
        waitUntil("the first open's end") { first.isFinishing }
        assertFalse(first.countdown().isShown)
        assertFalse(SharedPreferencesTools.getIsFirst())

        // Three stored values give no playable ad: an empty string, a video whose file was never
        // downloaded, and a video with an empty videoJson. Each must end the page with the
        // countdown hidden.
        for (stored in listOf("", """[{"type":3,"videoJson":"{\"videoUrl\":\"http://127.0.0.1/none.mp4\"}"}]""",
                """[{"type":3,"videoJson":""}]""")) {
            SharedPreferencesTools.setCommonDataString(WelcomeInstance.WELCOME_ADS_PREF_KEY, stored)
            val ad = showAd()
            waitUntil("the end of the welcome page with $stored") { ad.isFinishing }
            assertFalse(ad.countdown().isShown)
        }
    }

    @Test
    fun aVideoAdCountsDownItsLengthFromItsFirstFrameAndEndsWithIt() {
        val url = "http://127.0.0.1/spring.mp4"
        // A file at the download manager's local path for this URL makes the video count as
        // downloaded; its content is never played, since the media player is shadowed.
        val file = File(DownloadManager.getLocalPath(url)!!).apply { parentFile!!.mkdirs(); writeText("video") }
        // Registers a 6500 ms length for that file path, which the shadowed player reports as the
        // video's duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(6500, 0))
        var player: MediaPlayer? = null
        // Captures the player the ad creates, so the test can check that it plays and can fire its
        // info events.
        ShadowMediaPlayer.setCreateListener { mediaPlayer, _ -> player = mediaPlayer }
        SharedPreferencesTools.setCommonDataString(WelcomeInstance.WELCOME_ADS_PREF_KEY,
            """[{"type":3,"videoJson":"{\"videoUrl\":\"$url\",\"muted\":1}"}]""")

        val ad = showAd()
        waitUntil("the video's start") { player?.isPlaying == true }
        // Playing alone does not show the countdown; it waits for the first rendered frame.
        assertFalse(ad.countdown().isShown)
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0)
        // The 6500 ms length shows as 6 seconds, with the fraction dropped.
        assertEquals("6 跳过", ad.countdown().text.toString())

        // Advancing the main looper by the whole length ends the video, and the page ends with it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(6500))
        waitUntil("the end with the video") { ad.isFinishing }
    }
}
