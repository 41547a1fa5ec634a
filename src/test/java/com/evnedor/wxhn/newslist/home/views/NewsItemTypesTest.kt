package com.evnedor.wxhn.newslist.home.views

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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

    private val list get() = compose.onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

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
        compose.openChannel("样式")
        compose.waitForText("二十四小时第一条")
        val seen = mutableSetOf<String>()
        var index = 0
        for (step in 1..80) {
            expected.filterValues { text ->
                compose.onAllNodes(hasText(text) or hasContentDescription(text)).fetchSemanticsNodes().isNotEmpty()
            }.keys.let(seen::addAll)
            if (seen.size == expected.size || compose.onAllNodes(hasText("没有更多了")).fetchSemanticsNodes().isNotEmpty()) break
            try {
                list.performScrollToIndex(index + 1)
                index++
            } catch (e: IllegalArgumentException) {
                Thread.sleep(200)
            }
            compose.waitForIdle()
        }
        assertEquals(expected.keys, seen)
    }
}
