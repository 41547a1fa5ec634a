/*
 * Draws a list card inside NewsItemRow with the card's router. It shows a header of an optional
 * 20dp picture, a one-line title and record at the right end, then tag_url, then each news with
 * its number.
 */
package com.evnedor.wxhn.newslist.home.views.listcard

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evnedor.wxhn.newslist.home.views.NewsItemInfo
import com.evnedor.wxhn.newslist.home.views.NewsItemPicture
import com.evnedor.wxhn.newslist.home.views.NewsItemRow
import com.evnedor.wxhn.newslist.home.views.NewsItemTitle

/**
 * A list card (the 24-hour list, the city list): its title (the city's card names its city and its
 * line), then its news numbered; a tap opens the card's list.
 */
@Composable
fun ListCard(item: ListcardViewModel) {
    NewsItemRow(item.router) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (!item.BGPic.isNullOrEmpty()) NewsItemPicture(item.BGPic, Modifier.padding(end = 6.dp).size(20.dp))
            NewsItemTitle(item.title, Modifier.weight(1f), maxLines = 1, bold = true)
            // record keeps its own width, and the title, with weight 1, gets the rest.
            if (!item.record.isNullOrEmpty()) NewsItemInfo(item.record!!)
        }
        if (!item.tag_url.isNullOrEmpty()) NewsItemInfo(item.tag_url!!, Modifier.padding(top = 4.dp))
        item.newsList.forEach { news ->
            Row(Modifier.fillMaxWidth().padding(top = 8.dp)) {
                // Shows index plus one, so index 0 reads "1". Indices 0 to 2 are red and the rest
                // are grey. The number comes from each item's index, not from its place in
                // newsList.
                NewsItemTitle("${news.index + 1}", Modifier.padding(end = 8.dp), fontSize = 15.sp, color = if (news.index < 3) Color(0xFFD32F2F) else Color(0xFF9EA4A9), bold = true)
                // Cut to one line, like the title above.
                NewsItemTitle(news.title, maxLines = 1, fontSize = 15.sp)
            }
        }
    }
}
