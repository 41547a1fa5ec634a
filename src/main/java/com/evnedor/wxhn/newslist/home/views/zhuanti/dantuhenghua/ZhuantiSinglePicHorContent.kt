/*
 * Draws a topic card whose news scroll sideways as pictures: the header with the topic's title,
 * then a LazyRow of 300 by 169 dp tiles, 8 dp apart. The rows come from rows(), so the topic's
 * news are used when there are any, and the collection's rows otherwise.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.mobile.common.router.IntentUtil
import com.evnedor.wxhn.newslist.home.views.NewsItemPicture
import com.evnedor.wxhn.newslist.home.views.NewsItemRow
import com.evnedor.wxhn.newslist.home.views.NewsItemTitle
import com.evnedor.wxhn.newslist.home.views.zhuanti.ZhuantiHeader
import com.evnedor.wxhn.newslist.home.views.zhuanti.rows

/**
 * The topic's title over its news one wide picture each, its title on it, scrolling sideways; a
 * tap on one opens it.
 */
@Composable
fun ZhuantiSinglePicHorContent(item: ZhuantiSinglePictureHorizontalScrollViewModel) {
    // The context is read once, during composition, because the click lambdas below run outside
    // composition and cannot read LocalContext themselves.
    val context = LocalContext.current
    NewsItemRow(item.router) {
        ZhuantiHeader(item.title)
        LazyRow(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // When both lists are empty, the LazyRow holds no tiles and only the header remains.
            items(item.rows()) { row ->
                Box(Modifier.width(300.dp).height(169.dp).clickable { IntentUtil.launchByRouter(context, row.router) }) {
                    NewsItemPicture(row.picture_url, Modifier.fillMaxSize())
                    // The white title is held to one line at the picture's lower left corner, 8 dp
                    // in from its edges.
                    NewsItemTitle(row.title, Modifier.align(Alignment.BottomStart).padding(8.dp), maxLines = 1, fontSize = 15.sp, color = Color.White)
                }
            }
        }
    }
}
