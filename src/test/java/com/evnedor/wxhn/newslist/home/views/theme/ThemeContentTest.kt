/*
 * Opens the 样式 channel in the running app, scrolls to its theme card, and checks the card's texts
 * and links. Each link is checked by the url extra of the next started activity recorded on the
 * application's shadow, read once after each tap.
 */
package com.evnedor.wxhn.newslist.home.views.theme

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import cn.com.elrotor.loginutil.AccountTesting
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import cn.com.elrotor.waitUntil
import com.evnedor.wxhn.newslist.home.openChannel
import com.evnedor.wxhn.newslist.home.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThemeContentTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    /**
     * The 样式 channel's theme card shows its title, its count of articles, its comments and its
     * news tiles; a tile opens its news, the card its page.
     */
    @Test
    fun theThemeCardShowsItsCommentsAndOpensItsNews() {
        compose.openChannel("样式")
        compose.waitForText("二十四小时第一条")
        // Scrolls one index for each check until the theme card's title is drawn. runCatching
        // keeps a failed scroll past the loaded items from ending the wait while the next page
        // loads, and index only grows when a scroll succeeds.
        val list = compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
        var index = 0
        waitUntil("the theme card on the second page") {
            runCatching { list.performScrollToIndex(index + 1); index++ }
            compose.waitForIdle()
            compose.onAllNodes(hasText("主题：湘江两岸新变化")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNodeWithText("2篇稿件").assertExists()
        // Searches for the comment text in the unmerged tree, since in the merged tree it may be
        // part of a parent's node. first() throws if no node is found.
        compose.onAllNodesWithText("主题评论第一条", useUnmergedTree = true).fetchSemanticsNodes().first()

        AccountTesting.routeFromThisApp()
        // Each call takes the next recorded start, so each assertion sees only the start caused by
        // the tap just before it.
        val started = { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.getStringExtra("url") }
        compose.onNodeWithText("主题稿件第一篇").performClick()
        assertEquals("https://h5.xhncloud.example/news/6141.html", started())
        // A tap on the title must open the card's own page, not a tile's news.
        compose.onNodeWithText("主题：湘江两岸新变化").performClick()
        assertEquals("https://h5.xhncloud.example/theme/6014.html", started())
    }
}
