/*
 * JingXuanCard draws a selection card at any picture size: a one-line title over a sideways list
 * of news. JingXuanView calls it at 240 by 135dp, a 16:9 shape, and the small and upright cards
 * call it with their own sizes.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuan

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.mobile.common.router.IntentUtil
import com.evnedor.wxhn.newslist.home.views.NewsItemPicture
import com.evnedor.wxhn.newslist.home.views.NewsItemTitle

/**
 * The selection card: its title, then its news as pictures with titles scrolling sideways.
 */
@Composable
fun JingXuanView(item: JingXuanViewModel) {
    JingXuanCard(item, 240.dp, 135.dp)
}

/**
 * A selection card whose news pictures are width by height; a tap on one opens that news.
 */
@Composable
fun JingXuanCard(item: JingXuanViewModel, width: Dp, height: Dp) {
    // Read during composition because the click lambdas cannot read CompositionLocals.
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        // tagTitle is shown when it is set. Otherwise the title builder itself is shown, even when
        // it is empty.
        NewsItemTitle(item.tagTitle ?: item.title, Modifier.padding(horizontal = 16.dp), maxLines = 1, bold = true)
        // contentPadding insets the first and last pictures by 16dp so they line up with the
        // title, while they can still scroll to the edge.
        LazyRow(Modifier.padding(top = 8.dp), contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(item.items) { news ->
                Column(Modifier.width(width).clickable { IntentUtil.launchByRouter(context, news.newsListViewModel?.router) }) {
                    NewsItemPicture(news.pic, Modifier.width(width).height(height))
                    NewsItemTitle(news.title, Modifier.padding(top = 6.dp), fontSize = 14.sp)
                }
            }
        }
    }
}
