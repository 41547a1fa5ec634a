package com.evnedor.wxhn.newslist.home.views.nopicturenews

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evnedor.wxhn.newslist.home.views.CommonBottomBar
import com.evnedor.wxhn.newslist.home.views.NewsInfoColor
import com.evnedor.wxhn.newslist.home.views.NewsItemRow
import com.evnedor.wxhn.newslist.home.views.NewsItemTitle

/**
 * A news row without a picture: its title, the editor's note and its bottom line.
 */
@Composable
fun NoPictureNews(item: NoPictureViewModel) {
    NewsItemRow(item.router) {
        NewsItemTitle(item.title, maxLines = 3)
        if (!item.editorText.isNullOrEmpty()) {
            NewsItemTitle(item.editorText, Modifier.padding(top = 4.dp), fontSize = 13.sp, color = NewsInfoColor)
        }
        CommonBottomBar(item.commonBottomViewModel)
    }
}
