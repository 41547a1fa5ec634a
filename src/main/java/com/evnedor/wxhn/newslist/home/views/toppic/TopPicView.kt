package com.evnedor.wxhn.newslist.home.views.toppic

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evnedor.wxhn.newslist.home.views.CommonBottomBar
import com.evnedor.wxhn.newslist.home.views.NewsItemPicture
import com.evnedor.wxhn.newslist.home.views.NewsItemRow
import com.evnedor.wxhn.newslist.home.views.NewsItemTitle

/**
 * The top picture: a news as a wide picture with its title on it, its bottom line under it.
 */
@Composable
fun TopPicView(item: TopPicViewModel) {
    NewsItemRow(item.router) {
        Box(Modifier.fillMaxWidth().aspectRatio(2f)) {
            NewsItemPicture(item.pictureUrl, Modifier.fillMaxWidth().aspectRatio(2f))
            NewsItemTitle(item.title, Modifier.align(Alignment.BottomStart).padding(10.dp), color = Color.White, bold = true)
        }
        CommonBottomBar(item.commonBottomViewModel)
    }
}
