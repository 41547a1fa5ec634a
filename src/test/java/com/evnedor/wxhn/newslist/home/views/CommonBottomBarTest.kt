/*
 * Scrolls the app's 样式 channel until a media account's item is on screen, then checks its bottom
 * bar. The bar is made of classic Android views inside the Compose list, so the test walks the
 * view tree instead of the semantics tree. It then listens on RxBus for the
 * ModalBottomSheetLayoutEvent that a tap on the tag label posts.
 */
package com.evnedor.wxhn.newslist.home.views

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollToIndex
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent.ModalBottomSheetLayoutEvent
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import com.evnedor.wxhn.newslist.home.openChannel
import com.evnedor.wxhn.newslist.home.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonBottomBarTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    private val list get() = compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    /**
     * Depth-first search for a visible TextView whose text equals text. Visibility is checked
     * first, so a hidden view hides its whole subtree.
     */
    private fun shownText(root: View, text: String): TextView? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { shownText(root.getChildAt(it), text) }
        else -> null
    }

    /**
     * An account's item of the 样式 channel shows its bar bound to its bottom model: the account
     * (not the channel), comments, reads and its tag label, whose tap asks the main page for its sheet.
     */
    @Test
    fun theBoundBarShowsTheItemsCountsAccountAndTagWhoseTapOpensTheSheet() {
        compose.openChannel("样式")
        compose.waitForText("二十四小时第一条")
        val root = compose.activity.window.decorView
        // Scrolls one index at a time, at most 30 times, until the account name is drawn.
        for (index in 1..30) {
            if (shownText(root, "湘江观察号") != null) break
            list.performScrollToIndex(index)
            compose.waitForIdle()
        }
        // The bar shows comments as "2评", reads as "30" and tag 2 as "原创". The channel name must
        // be absent because the account name is shown in its place.
        listOf("2评", "30", "原创").forEach { assertEquals(it, shownText(root, it)?.text.toString()) }
        assertEquals(null, shownText(root, "样式"))

        // An anonymous subscriber that records the last sheet event. It is registered only around
        // the click, so posts from other moments are not recorded.
        val sheet = object {
            var event: ModalBottomSheetLayoutEvent? = null

            @Subscribe
            fun onSheet(event: ModalBottomSheetLayoutEvent) {
                this.event = event
            }
        }
        RxBus.getInstance().register(sheet)
        (shownText(root, "原创")!!.parent as View).performClick()
        compose.waitForIdle()
        RxBus.getInstance().unregister(sheet)
        // The sheet must open half expanded and carry the item's tag type, 2.
        assertEquals(ModalBottomSheetValue.HalfExpanded, sheet.event?.modalBottomSheetValue)
        assertEquals(2, sheet.event?.selectedTagType)
    }
}
