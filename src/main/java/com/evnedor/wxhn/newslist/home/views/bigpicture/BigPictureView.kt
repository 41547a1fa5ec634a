/*
 * Draws a big-picture news inside NewsItemRow with its router: the title, then a 16:9 picture the
 * full width of the row with any marks laid over it, then the bottom bar.
 */
package com.evnedor.wxhn.newslist.home.views.bigpicture

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evnedor.wxhn.newslist.home.views.CommonBottomBar
import com.evnedor.wxhn.newslist.home.views.NewsItemPicture
import com.evnedor.wxhn.newslist.home.views.NewsItemRow
import com.evnedor.wxhn.newslist.home.views.NewsItemTitle

/**
 * A news with its title over one picture the width of the list, marked "直播" for a live broadcast
 * and with a play mark for a video, over its bottom bar.
 */
@Composable
fun BigPictureView(item: BigPictureViewModel) {
    NewsItemRow(item.router) {
        NewsItemTitle(item.title)
        // The height follows the width, so a row 360dp wide gives a picture 202.5dp high. Children
        // drawn later in the Box sit on top of the picture.
        Box(Modifier.padding(top = 8.dp).fillMaxWidth().aspectRatio(16f / 9f)) {
            NewsItemPicture(item.pictureUrl, Modifier.fillMaxSize())
            // Any non-empty liveStatus shows the mark, whatever its value.
            if (!item.liveStatus.isNullOrEmpty()) {
                // The first padding keeps the label off the corner, and the second pads the text
                // inside the red background.
                Text("直播", color = Color.White, fontSize = 12.sp, modifier = Modifier.align(Alignment.TopStart).padding(8.dp).background(Color(0xFFD32F2F)).padding(horizontal = 6.dp))
            }
            if (item.isVideo) {
                Text("▶", color = Color.White, fontSize = 28.sp, modifier = Modifier.align(Alignment.Center))
            }
        }
        CommonBottomBar(item.commonBottomViewModel)
    }
}
