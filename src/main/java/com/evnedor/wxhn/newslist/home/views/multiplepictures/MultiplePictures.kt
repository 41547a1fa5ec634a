/*
 * Draws a news inside NewsItemRow with its router: the title, a row of pictures sharing the width
 * equally, then the bottom bar.
 */
package com.evnedor.wxhn.newslist.home.views.multiplepictures

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnedor.wxhn.newslist.home.views.CommonBottomBar
import com.evnedor.wxhn.newslist.home.views.NewsItemPicture
import com.evnedor.wxhn.newslist.home.views.NewsItemRow
import com.evnedor.wxhn.newslist.home.views.NewsItemTitle

/**
 * A news with two or three pictures in a row under its title.
 */
@Composable
fun MultiplePictures(item: MultiplePicturesViewModel) {
    NewsItemRow(item.router) {
        NewsItemTitle(item.title)
        Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // take keeps the first pictureCount slots: 2 gives picture1 and picture2, 3 or more
            // gives all three, and 0 gives none. Null URLs in the kept slots are still passed on.
            listOf(item.picture1, item.picture2, item.picture3).take(item.pictureCount).forEach {
                // Two pictures are 110dp high, and any other count makes them 74dp high.
                NewsItemPicture(it, Modifier.weight(1f).height(if (item.pictureCount == 2) 110.dp else 74.dp))
            }
        }
        CommonBottomBar(item.commonBottomViewModel)
    }
}
