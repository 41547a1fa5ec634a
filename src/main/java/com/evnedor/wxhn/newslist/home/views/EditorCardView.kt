/*
 * Lays out the editors' card as a bold title over a sideways row of news. Each news is a fixed 160
 * dp column of picture, title and, when it has one, its channel name, and tapping a column
 * launches that news's router.
 */
package com.evnedor.wxhn.newslist.home.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import cn.com.elrotor.mobile.common.router.IntentUtil

/**
 * The editors' recommendation card: "主编推荐" over its news as pictures with their titles and
 * channels, scrolling sideways; a tap on one opens it.
 */
@Composable
fun EditorCardView(item: EditorViewModel) {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        NewsCardTitle("主编推荐")
        // Columns are 8 dp apart, and LazyRow composes only the columns that are on screen.
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(item.list) { news ->
                Column(Modifier.width(160.dp).clickable { IntentUtil.launchByRouter(context, news.router) }) {
                    // The picture takes the full 160 dp width of its column in a 160 by 100 dp
                    // box, which NewsItemPicture fills by cropping.
                    NewsItemPicture(news.pic, Modifier.width(160.dp).height(100.dp))
                    NewsItemTitle(news.title, Modifier.padding(top = 6.dp), fontSize = 14.sp)
                    // A null or empty channel name leaves out the info line, so that column ends
                    // after its title.
                    if (!news.categoryName.isNullOrEmpty()) NewsItemInfo(news.categoryName!!)
                }
            }
        }
    }
}
