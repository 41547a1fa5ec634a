package com.evnedor.wxhn.newslist.home.views

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToIndex
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import com.evnedor.wxhn.newslist.home.openChannel
import com.evnedor.wxhn.newslist.home.waitForText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsItemTypesTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    /**
     * The stand-in's 样式 channel holds an item of every type; scrolled through to its end, the list
     * draws each with its renderer.
     */
    @Test
    fun aChannelOfEveryTypeDrawsEachItem() {
        val expected = mapOf(
            "normal" to "样式普通新闻", "no picture" to "样式无图新闻", "picture" to "样式单图新闻",
            "multiple pictures" to "样式三图新闻", "gallery" to "样式图集新闻", "title label" to "样式标题标签",
            "topic article card" to "卡片专题第二条", "topic big picture" to "大图专题大图", "topic pictures sideways" to "横滑专题第二张",
            "quick topic" to "快速专题第一条", "featured" to "精选专题第一条", "featured vertical" to "竖版合集第一个",
            "24-hour card" to "二十四小时第二条", "city card" to "附近的人都在看", "featured small" to "小卡精选第一条"
        )
        assertEquals(expected.keys, compose.seenInStyleChannel(expected))
    }

    /**
     * The items of the other layouts: a big picture news, and the topics as a big picture, as wide
     * pictures sideways and on a time line.
     */
    @Test
    fun theBigPictureAndTopicLayoutsAreDrawn() {
        val expected = mapOf(
            "big picture" to "样式大图新闻", "topic big picture" to "专题大图第二条",
            "topic single picture sideways" to "单图横滑第一张", "topic time line" to "时间轴第二条"
        )
        assertEquals(expected.keys, compose.seenInStyleChannel(expected))
    }

    /**
     * The page's other card modules: key news, the editors' card, the function entrances, the short
     * videos and the recommended accounts.
     */
    @Test
    fun theCardModulesAreDrawn() {
        val expected = mapOf(
            "key news" to "核心要闻第二条", "editors' card" to "主编推荐第一条", "function entrances" to "样式路况",
            "short videos" to "短视频第一个", "recommended accounts" to "湖南气象"
        )
        assertEquals(expected.keys, compose.seenInStyleChannel(expected))
    }
}

/**
 * From the splash, opens the 样式 channel and scrolls its list down to its end; gives the keys of
 * expected whose text (or content description) was drawn on the way.
 */
fun AndroidComposeTestRule<*, *>.seenInStyleChannel(expected: Map<String, String>): Set<String> {
    // The list is the first vertical list: a card may hold one of its own (the theme card's ticker).
    val list = onAllNodes(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).onFirst()
    openChannel("样式")
    waitForText("二十四小时第一条")
    val seen = mutableSetOf<String>()
    var index = 0
    for (step in 1..80) {
        expected.filterValues { text ->
            onAllNodes(hasText(text) or hasContentDescription(text)).fetchSemanticsNodes().isNotEmpty()
        }.keys.let(seen::addAll)
        if (seen.size == expected.size || onAllNodes(hasText("没有更多了")).fetchSemanticsNodes().isNotEmpty()) break
        try {
            list.performScrollToIndex(index + 1)
            index++
        } catch (e: IllegalArgumentException) {
            Thread.sleep(200)
        }
        waitForIdle()
    }
    return seen
}
