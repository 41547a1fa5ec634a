package com.evnedor.wxhn.newslist.home.views.gcdt

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnedor.wxhn.newslist.home.views.NewsCardTitle
import com.evnedor.wxhn.newslist.home.views.NewsItemInfo
import com.evnedor.wxhn.newslist.home.views.NewsTitleLink

/**
 * The key-news card: its title (核心要闻 without one) and description over the titles of its news,
 * each opening its news.
 */
@Composable
fun GcdtView(item: GcdtViewModel) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        NewsCardTitle(item.title ?: "核心要闻")
        if (!item.description.isNullOrEmpty()) NewsItemInfo(item.description!!)
        item.list.forEach { NewsTitleLink(it.title, it.router) }
    }
}
