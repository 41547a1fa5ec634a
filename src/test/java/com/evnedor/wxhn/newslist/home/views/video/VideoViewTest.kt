/*
 * Robolectric and Compose tests of the news list's video item in the app started from
 * SplashActivity. Each test reaches the item through openVideo, which scrolls the 样式 channel's
 * list until findVideo finds the item by its title, and then clicks the item's data-binding views
 * directly. Results are checked both on screen and in TestServer's JSON data, which is always read
 * inside a lock on the server object. A test that plays the video first registers its URL with
 * ShadowMediaPlayer. Events are collected by a PostedEvents created before the action and stopped
 * before its events are read.
 */
package com.evnedor.wxhn.newslist.home.views.video

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollToIndex
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.TestServer
import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.RemoveRecyclerviewItemEvent
import cn.com.elrotor.await
import cn.com.elrotor.loginutil.AccountTesting
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.video.VideoViewPlayFinishedEvent
import cn.com.elrotor.mobile.common.basicdata.usergrow.PostedEvents
import cn.com.elrotor.mobile.video.VideoPlayer
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.waitUntil
import com.evnedor.wxhn.newslist.databinding.ListItemVideoBinding
import com.evnedor.wxhn.newslist.home.openChannel
import com.evnedor.wxhn.newslist.home.views.video.hits.VideoHitsUtil
import com.evnedor.wxhn.newslist.home.waitForText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class VideoViewTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    /**
     * Reads the support_number the server holds for the news item with tid 6015 in its newsItems
     * array; first throws if no such item exists.
     */
    private fun support(): String = synchronized(TestServer.server) {
        TestServer.server.data.getAsJsonArray("newsItems").map { it.asJsonObject }
            .first { it["tid"].asString == "6015" }["support_number"].asString
    }

    /**
     * The 样式 channel's video plays in its item on a tap, and a like is sent once.
     */
    @Test
    fun theVideoPlaysInlineAndTakesOneLike() {
        // Gives the shadow player a 20,000 ms duration and a preparation delay of 0 for this URL,
        // so a tap can prepare and play it; the 21 s idle further down depends on this duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.xhncloud.example/v/6015.mp4"), ShadowMediaPlayer.MediaInfo(20_000, 0))
        val binding = compose.openVideo()
        // Created before the tap, so the finish event sent when playback ends is among the
        // recorded events.
        val posted = PostedEvents()
        binding.prepareView.performClick()
        await { VideoPlayer.getInstance().isPlaying() }
        // There is one shared player, and its video view must hang in this item's playerContainer,
        // which is what playing inline means here.
        assertSame(binding.playerContainer, VideoPlayer.getInstance().getVideoView()!!.parent)

        // back leaves full screen and keeps the page
        compose.runOnUiThread {
            (VideoPlayer.getInstance().getVideoView() as xyz.doikki.videoplayer.player.VideoView).startFullScreen()
            // Back is pressed while in full screen; the two asserts below require it to leave full
            // screen without finishing the activity.
            compose.activity.onBackPressed()
        }
        assertFalse((VideoPlayer.getInstance().getVideoView() as xyz.doikki.videoplayer.player.VideoView).isFullScreen)
        assertFalse(compose.activity.isFinishing)

        // This is the count shown before the tap. After one tap, both the label and the server's
        // support_number must be exactly one higher, for example 12 becoming 13.
        val likes = binding.zanCount.text.toString().toInt()
        binding.zanLl.performClick()
        waitUntil("the like shown") { binding.zanCount.text.toString() == "${likes + 1}" }
        assertEquals("${likes + 1}", support())
        // After the like, the button is disabled and SharedPreferencesTools marks news 6015 as
        // liked.
        assertFalse(binding.zanLl.isEnabled)
        assertTrue(SharedPreferencesTools.isNewsZan("6015"))

        // the item that plays hears the end of its video
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(21))
        posted.stop()
        // Exactly one finish event is expected, so the end of the video is announced once and not
        // once per listener.
        assertEquals(1, posted.events.filterIsInstance<VideoViewPlayFinishedEvent>().size)
    }

    /**
     * The comment button shows the news' comments in a sheet over the paused video, which plays on
     * when the sheet is dismissed.
     */
    @Test
    fun theCommentSheetPausesTheVideo() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://video.xhncloud.example/v/6015.mp4"), ShadowMediaPlayer.MediaInfo(20_000, 0))
        val binding = compose.openVideo()
        binding.prepareView.performClick()
        await { VideoPlayer.getInstance().isPlaying() }

        binding.commentLl.performClick()
        // Idling the main looper lets the fragment transaction run, so the sheet can be found by
        // its comment_sheet tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = compose.activity.supportFragmentManager.findFragmentByTag("comment_sheet") as DialogFragment
        val comments = sheet.requireView().findViewById<RecyclerView>(R.id.comment_recyclerview)
        // The comments load after the sheet appears, so the test polls until any TextView under
        // the RecyclerView shows the expected comment.
        waitUntil("the video's comment") { texts(comments).contains("视频拍得真清楚") }
        assertFalse(VideoPlayer.getInstance().isPlaying())

        sheet.dismiss()
        await { VideoPlayer.getInstance().isPlaying() }
    }

    /**
     * Collects the text of every TextView under the view, depth first; views that are neither a
     * TextView nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * A started play is posted to the stand-in, which counts it for the video.
     */
    @Test
    fun aPlayIsCountedByTheServer() {
        // This is the count before the report. A missing entry counts as 0, so the first play must
        // make it 1.
        val before = synchronized(TestServer.server) { TestServer.server.data.getAsJsonObject("videoHits")["6015"]?.asInt ?: 0 }
        VideoHitsUtil.reportHits("6015", "", "0")
        // The report is not checked right away; instead the test polls until the server's count
        // for 6015 is exactly one higher.
        waitUntil("the play counted") {
            synchronized(TestServer.server) { TestServer.server.data.getAsJsonObject("videoHits")["6015"]?.asInt == before + 1 }
        }
    }

    /**
     * The share popup keeps the video as a favourite only after a login; "not interested" asks the
     * list to take the item out.
     */
    @Test
    fun aFavouriteNeedsALoginAndNotInterestedRemovesTheItem() {
        AccountTesting.routeFromThisApp()
        val binding = compose.openVideo()
        binding.ivShare.performClick()
        // Item 0 of the share dialog is the favourite entry. Without a login, it only leads to the
        // login toast awaited next.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        AccountTesting.awaitToast("您还未登录,请先登录")

        // The returned user JSON is kept so that its uid can find this user's array in the
        // server's favourites.
        val user = AccountTesting.addServerUser("13900006015", "secret15", "视频读者")
        AccountTesting.logIn("13900006015", "secret15")
        binding.ivShare.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        waitUntil("the favourite kept") {
            synchronized(TestServer.server) {
                // favourites maps a uid to an array of items. With ?. and == true, a uid that has
                // no array yet counts as not kept.
                TestServer.server.data.getAsJsonObject("favourites").getAsJsonArray(user["uid"].asString)
                    ?.any { it.asJsonObject["tid"].asString == "6015" } == true
            }
        }
        await { ShadowToast.showedToast("收藏成功") }
        binding.ivShare.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // Once the favourite is kept, the dialog's first item reads 取消收藏 instead of the favourite
        // entry.
        assertEquals("取消收藏", dialog.listView.adapter.getItem(0))

        dialog.dismiss()
        val posted = PostedEvents()
        binding.notInterest.performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's first item is clicked through its listener. The looper is then idled so that
        // the removal event is posted before recording stops.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.getItem(0))
        shadowOf(Looper.getMainLooper()).idle()
        posted.stop()
        // The last removal event must carry this video's VideoViewModel with news_id 6015.
        assertEquals("6015", (posted.events.filterIsInstance<RemoveRecyclerviewItemEvent>().last().item as VideoViewModel).news_id)
    }
}

/**
 * Matches a vertically scrolling list that supports scrolling to an index.
 */
private val isList = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

/**
 * Opens the 样式 channel and scrolls its news list (not a list inside an item, such as the theme
 * card's comment ticker) until the video item, found by its title, is drawn.
 */
fun AndroidComposeTestRule<*, *>.openVideo(): ListItemVideoBinding {
    openChannel("样式")
    waitForText("二十四小时第一条")
    // Only a list that has no such list above it is taken, so the outer news list is chosen over
    // lists nested inside items.
    val list = onNode(isList and !hasAnyAncestor(isList))
    var index = 0
    // Each round scrolls one index further and ends once the video item is in the view tree.
    cn.com.elrotor.waitUntil("the video item on the second page") {
        // Scrolling past the end throws. In that case the index falls back by two (not below 0),
        // and the next rounds walk forward again. For example, with 5 as the last index, a scroll
        // to 6 fails, the index drops to 3, and the rounds go 4, then 5, then try 6 again.
        runCatching { list.performScrollToIndex(index + 1); index++ }
            .onFailure { index = maxOf(0, index - 2); list.performScrollToIndex(index) }
        waitForIdle()
        findVideo(activity.window.decorView) != null
    }
    return findVideo(activity.window.decorView)!!
}

/**
 * Searches the view tree depth first. At a VideoView, it takes the binding of the first child and
 * keeps it only if the title is 样式列表视频. The first match found is returned, or null if there is
 * none.
 */
private fun findVideo(view: View): ListItemVideoBinding? = when (view) {
    is VideoView -> DataBindingUtil.getBinding<ListItemVideoBinding>(view.getChildAt(0))
        ?.takeIf { it.videoTitle.text.toString() == "样式列表视频" }
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findVideo(view.getChildAt(it)) }
    else -> null
}
