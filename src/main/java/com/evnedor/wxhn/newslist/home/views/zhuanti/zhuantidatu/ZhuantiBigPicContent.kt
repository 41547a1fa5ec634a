/*
 * Draws the big-picture topic card: the topic's title, the card's own picture_url at full width in
 * 16:9, then a text row for each entry of item.rows(). Here the picture has no click or overlay of
 * its own.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnedor.wxhn.newslist.home.views.NewsItemPicture
import com.evnedor.wxhn.newslist.home.views.NewsItemRow
import com.evnedor.wxhn.newslist.home.views.zhuanti.ZhuantiHeader
import com.evnedor.wxhn.newslist.home.views.zhuanti.ZhuantiTextRow
import com.evnedor.wxhn.newslist.home.views.zhuanti.rows

/**
 * The topic's title over its own big picture, then the rows of its news.
 */
@Composable
fun ZhuantiBigPicContent(item: ZhuantiBigPicViewModel) {
    NewsItemRow(item.router) {
        ZhuantiHeader(item.title)
        // The width fills the card and aspectRatio derives the height; a 360 dp wide card gives a
        // picture 202.5 dp tall.
        NewsItemPicture(item.picture_url, Modifier.padding(top = 8.dp).fillMaxWidth().aspectRatio(16f / 9f))
        item.rows().forEach { ZhuantiTextRow(it) }
    }
}
