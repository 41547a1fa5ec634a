/*
 * Renders, one after another in a column, item models that no converter in this program builds,
 * passing each through NewsListComposableManager.ItemContent. It checks that each renderer draws
 * its texts. This covers ads, 24-hour items, city items, topics, pinned pictures, the topic
 * show-all link and the list end.
 */
package com.evnedor.wxhn.newslist.home.views

import androidx.compose.foundation.layout.Column
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import cn.com.elrotor.composebase.newslist.composablemanager.NewsListComposableManager
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel
import com.evnedor.wxhn.newslist.home.views.ad.AdViewModel
import com.evnedor.wxhn.newslist.home.views.hot24newsviews.CityNewsViewModel
import com.evnedor.wxhn.newslist.home.views.hot24newsviews.Hot24NewsNormalViewModel
import com.evnedor.wxhn.newslist.home.views.huati.HuatiViewModel
import com.evnedor.wxhn.newslist.home.views.toppic.TopPicViewModel
import com.evnedor.wxhn.newslist.home.views.zhuantishowall.ZhuanTiShowAllComposableModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UnbuiltItemTypesTest {
    @get:Rule
    val compose = createComposeRule()

    /**
     * The item types no converter of this program builds are drawn by their renderers when a list
     * holds them.
     */
    @Test
    fun theRegistryDrawsTheTypesNoConverterBuilds() {
        // Each model fills in only the fields that the text assertions below need.
        compose.setContent {
            Column {
                listOf(
                    AdViewModel().apply { title = "广告条目" },
                    Hot24NewsNormalViewModel().apply { title = "二十四小时条目" },
                    CityNewsViewModel().apply { title = "市州条目" },
                    HuatiViewModel().apply { title = "话题条目"; joinNumber = "12" },
                    TopPicViewModel().apply { title = "置顶大图条目" },
                    ZhuanTiShowAllComposableModel(),
                    EndViewModel()
                ).forEach { NewsListComposableManager.ItemContent(it) }
            }
        }
        // Some expected texts are added by the renderers rather than copied from fields: the "广告"
        // label, the topic title wrapped in "#", "12人参与" made from joinNumber 12, and the fixed
        // texts of the show-all and end models.
        listOf("广告条目", "广告", "二十四小时条目", "市州条目", "#话题条目#", "12人参与", "置顶大图条目", "查看全部 >", "— 已经到底了 —")
            .forEach { compose.onNodeWithText(it).assertExists() }
    }
}
