/*
 * Draws the short-video card, padded 16dp at the sides and 12dp above and below: an optional
 * title, then a sideways list of 110 by 180dp covers, each of which opens its video.
 */
package com.evnedor.wxhn.newslist.home.views.duanshipin

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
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
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.common.router.IntentUtil
import com.evnedor.wxhn.newslist.home.views.NewsCardTitle
import com.evnedor.wxhn.newslist.home.views.NewsItemPicture
import com.evnedor.wxhn.newslist.home.views.NewsItemTitle

/**
 * The short-video card: its title (when showTitle) over its videos as upright covers, each with its
 * title when the module shows video titles, scrolling sideways; a tap opens the video's page.
 */
@Composable
fun DuanShiPinView(item: DuanShiPinViewModel) {
    // Read during composition because the click lambdas below run outside it and cannot read a
    // CompositionLocal.
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        // showTitle is nullable, so null hides the title just as false does.
        if (item.showTitle == true) NewsCardTitle(item.title)
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(item.witnesses) { video ->
                Box(
                    Modifier.width(110.dp).height(180.dp).clickable {
                        // The new router carries only the video's url, title and id. The card's
                        // own router is not used for these taps.
                        IntentUtil.launchByRouter(context, BaseRouter().apply { url = video.url; title = video.title; newsId = video.id })
                    }
                ) {
                    NewsItemPicture(video.picture, Modifier.fillMaxSize())
                    // Only the string "1" shows the title. Any other value, null included, leaves
                    // the cover bare.
                    if (video.show_video_title == "1") {
                        // Drawn after the picture, so it lies over the cover.
                        NewsItemTitle(video.title, Modifier.align(Alignment.BottomStart).padding(6.dp), fontSize = 13.sp, color = Color.White)
                    }
                }
            }
        }
    }
}
