/*
 * Draws a topic row inside NewsItemRow with the topic's router: a 56dp picture beside the title
 * wrapped in hash marks and, when known, how many people take part.
 */
package com.evnedor.wxhn.newslist.home.views.huati

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnedor.wxhn.newslist.home.views.NewsItemInfo
import com.evnedor.wxhn.newslist.home.views.NewsItemPicture
import com.evnedor.wxhn.newslist.home.views.NewsItemRow
import com.evnedor.wxhn.newslist.home.views.NewsItemTitle

/**
 * A topic: its picture, "#title#" and how many take part; a tap opens it.
 */
@Composable
fun HuatiView(item: HuatiViewModel) {
    NewsItemRow(item.router) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            NewsItemPicture(item.pictureUrl, Modifier.padding(end = 12.dp).size(56.dp))
            Column(Modifier.weight(1f)) {
                // A null title still shows as "##", because orEmpty turns it into an empty string.
                NewsItemTitle("#${item.title.orEmpty()}#", maxLines = 1, bold = true)
                // joinNumber is shown as given, so "120" becomes "120人参与". A null or empty value
                // hides the line.
                if (!item.joinNumber.isNullOrEmpty()) NewsItemInfo("${item.joinNumber}人参与", Modifier.padding(top = 4.dp))
            }
        }
    }
}
