package com.evnedor.wxhn.newslist.home.views.titlelableview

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
import com.evnedor.wxhn.newslist.home.views.NewsItemTitle
import com.evnedor.wxhn.newslist.home.views.formatListTime

/**
 * The label between the pages of a refreshed list: its picture, title and time.
 */
@Composable
fun TitleLabelView(item: TitleLabelViewModel) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (!item.pictureUrl.isNullOrEmpty()) NewsItemPicture(item.pictureUrl, Modifier.padding(end = 6.dp).size(16.dp))
        NewsItemTitle(item.title, Modifier.weight(1f), maxLines = 1, fontSize = 13.sp, color = Color(0xFFD32F2F))
        if (item.PublishTime > 0) NewsItemInfo(formatListTime(item.PublishTime))
    }
}
