/*
 * Draws one local-leader news in NewsItemRow with its router, passing divider = !isLast. The row
 * holds the title, an optional line of channel, comment and read counts, and a 112 by 74dp picture
 * on the right when there is one.
 */
package com.evnedor.wxhn.newslist.home.views.localleaderitemview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnedor.wxhn.newslist.home.views.NewsItemInfo
import com.evnedor.wxhn.newslist.home.views.NewsItemPicture
import com.evnedor.wxhn.newslist.home.views.NewsItemRow
import com.evnedor.wxhn.newslist.home.views.NewsItemTitle

/**
 * A news of a local leader: title, channel and counts (showInfo), picture on the right; the last of
 * its list has no line under it.
 */
@Composable
fun LocalLeaderItemView(item: LocalLeaderItemViewModel) {
    NewsItemRow(item.router, divider = !item.isLast) {
        Row(Modifier.fillMaxWidth()) {
            Column(Modifier.weight(1f)) {
                NewsItemTitle(item.title)
                // When showInfo is false the line is hidden even if counts are set. When it is
                // true, each part shows only if it is not empty, and the parts sit 8dp apart.
                if (item.showInfo) {
                    Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        if (!item.className.isNullOrEmpty()) NewsItemInfo(item.className!!)
                        // Counts are strings shown as given, so "35" becomes "35评".
                        if (!item.commentNumber.isNullOrEmpty()) NewsItemInfo("${item.commentNumber}评")
                        if (!item.readNumber.isNullOrEmpty()) NewsItemInfo("${item.readNumber}阅读")
                    }
                }
            }
            // Without a picture the text column takes the whole row.
            if (!item.pictureUrl.isNullOrEmpty()) NewsItemPicture(item.pictureUrl, Modifier.padding(start = 12.dp).size(112.dp, 74.dp))
        }
    }
}
