/*
 * Draws the big-picture article topic card. Under the topic's title comes a 16:9 picture box that
 * opens item.pictureRouter when tapped, with picture_title laid over its bottom-left corner in
 * white. A text row for each entry of item.rows() follows.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangdatu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.evnedor.wxhn.newslist.home.views.zhuanti.ZhuantiTextRow
import com.evnedor.wxhn.newslist.home.views.zhuanti.rows

/**
 * The topic's first news as a big picture with its title (a tap opens it), then the rows of the
 * others.
 */
@Composable
fun ZhuantiArticalBigPicContent(item: ZhuantiArticalBigPicViewModel) {
    // Read here because the click lambda below cannot read LocalContext.
    val context = LocalContext.current
    NewsItemRow(item.router) {
        ZhuantiHeader(item.title)
        // The box, not the picture, takes the click, so a tap on the overlaid title also opens
        // pictureRouter rather than the card's router. The box and the picture share the 16:9
        // ratio so the overlay lands on the picture's bottom edge.
        Box(Modifier.padding(top = 8.dp).fillMaxWidth().aspectRatio(16f / 9f).clickable { IntentUtil.launchByRouter(context, item.pictureRouter) }) {
            NewsItemPicture(item.picture_url, Modifier.fillMaxWidth().aspectRatio(16f / 9f))
            // A null or empty picture_title draws no overlay. maxLines 1 keeps the overlay to a
            // single line over the picture.
            if (!item.picture_title.isNullOrEmpty()) {
                NewsItemTitle(item.picture_title, Modifier.align(Alignment.BottomStart).padding(8.dp), maxLines = 1, fontSize = 15.sp, color = Color.White)
            }
        }
        item.rows().forEach { ZhuantiTextRow(it) }
    }
}
