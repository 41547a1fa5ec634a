/*
 * Renders item models directly through NewsListComposableManager.ItemContent, without an activity.
 * It checks that a normal news model draws its title and its bottom line, and that a model with no
 * renderer draws nothing. It also checks that tapping the close mark posts a
 * RemoveRecyclerviewItemEvent carrying that same model, which PostedEvents collects.
 */
package com.evnedor.wxhn.newslist.home

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.RemoveRecyclerviewItemEvent
import cn.com.elrotor.composebase.newslist.composablemanager.NewsListComposableManager
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel
import cn.com.elrotor.mobile.common.basicdata.usergrow.PostedEvents
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An item model no renderer draws. */
private class UnknownViewModel : BaseViewModel() {
    /**
     * Gives a text that the test asserts is never drawn, so the test fails if anything shows the
     * model's string for an unknown type.
     */
    override fun toString() = "未知类型"
}

@RunWith(RobolectricTestRunner::class)
class NewsNormalTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theRegistryDrawsANormalItemWithItsBottomLineAndAnItemWithoutARendererAsNothing() {
        val normal = NewsNormalViewModel().apply {
            title = "湖南新闻"
            // The publish time is in seconds: 300 s ago, which the bottom line shows as "5分钟前".
            publishTime = System.currentTimeMillis() / 1000 - 300
            commonBottomViewModel = CommonBottomViewModel().apply {
                // Per the assertions below, tagType 2 is drawn as "原创", the read count "0" is not
                // drawn at all, and isShowClose adds the "✕" mark.
                className = "湖南"; commentNumber = "3"; readNumber = "0"; tagType = 2; isShowClose = true
            }
        }
        val unknown = UnknownViewModel()
        // Created before the click. The events checked at the end are those it holds once stop has
        // been called.
        val posted = PostedEvents()
        compose.setContent {
            Column {
                NewsListComposableManager.ItemContent(normal)
                NewsListComposableManager.ItemContent(unknown)
            }
        }
        compose.onNodeWithText("湖南新闻").assertExists()
        compose.onNodeWithText("原创").assertExists()
        compose.onNodeWithText("湖南").assertExists()
        compose.onNodeWithText("5分钟前").assertExists()
        compose.onNodeWithText("3评").assertExists()
        compose.onNodeWithText("0阅读").assertDoesNotExist()
        compose.onNodeWithText("未知类型").assertDoesNotExist()

        compose.onNodeWithText("✕").performClick()
        compose.waitForIdle()
        posted.stop()
        assertEquals(normal, posted.events.filterIsInstance<RemoveRecyclerviewItemEvent>().last().item)
    }
}
