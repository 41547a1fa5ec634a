/*
 * Draws the article-card topic card. Under the topic's title, every entry of item.rows() is shown
 * as a text row inside one panel with its own background colour. NewsItemRow wraps it all with the
 * card's router.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangkapian

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evnedor.wxhn.newslist.home.views.NewsItemRow
import com.evnedor.wxhn.newslist.home.views.zhuanti.ZhuantiHeader
import com.evnedor.wxhn.newslist.home.views.zhuanti.ZhuantiTextRow
import com.evnedor.wxhn.newslist.home.views.zhuanti.rows

/**
 * The topic's title over a card of the rows of its news.
 */
@Composable
fun ZhuantiArticalCardContent(item: ZhuantiArticalCardViewModel) {
    NewsItemRow(item.router) {
        ZhuantiHeader(item.title)
        // Modifier order matters here. The first padding lies outside the background and leaves a
        // gap under the header; the second lies inside it and insets the rows 12 dp across and 4
        // dp down from the panel edge.
        Column(Modifier.padding(top = 8.dp).fillMaxWidth().background(Color(0xFFF7F8FA)).padding(horizontal = 12.dp, vertical = 4.dp)) {
            item.rows().forEach { ZhuantiTextRow(it) }
        }
    }
}
