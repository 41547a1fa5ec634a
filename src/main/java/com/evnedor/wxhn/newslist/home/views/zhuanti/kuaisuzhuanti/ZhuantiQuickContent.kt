package com.evnedor.wxhn.newslist.home.views.zhuanti.kuaisuzhuanti

import androidx.compose.runtime.Composable
import com.evnedor.wxhn.newslist.home.views.NewsItemRow
import com.evnedor.wxhn.newslist.home.views.zhuanti.ZhuantiHeader
import com.evnedor.wxhn.newslist.home.views.zhuanti.ZhuantiTextRow

/**
 * The quick topic: its title over the rows of its news.
 */
@Composable
fun ZhuantiQuickContent(item: ZhuantiQuickViewModel) {
    NewsItemRow(item.router) {
        ZhuantiHeader(item.title)
        item.topic.news.ifEmpty { item.collection.textViewModels }.forEach { ZhuantiTextRow(it) }
    }
}
