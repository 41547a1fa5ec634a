/*
 * Draws the recommended-accounts card: a full-width column 12 dp below what is above it, with the
 * title indented 16 dp, then the accounts in list order.
 */
package com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.newslist.composablemanager.NewsListComposableManager
import com.evnedor.wxhn.newslist.home.views.NewsCardTitle

/**
 * The recommended-accounts card: its title over its accounts, each drawn by its own renderer.
 */
@Composable
fun XinHuNanHaoRecommendView(item: XinHuNanHaoRecommendViewModel) {
    Column(Modifier.fillMaxWidth().padding(top = 12.dp)) {
        Column(Modifier.padding(horizontal = 16.dp)) { NewsCardTitle(item.title) }
        // Each account is drawn by NewsListComposableManager.ItemContent, not here, so its look
        // comes from the renderer registered for its type. An empty list leaves only the title.
        item.items.forEach { NewsListComposableManager.ItemContent(it) }
    }
}
