/*
 * Draws an ad as a news row: its title, then a full-width 16:9 picture only when the picture url
 * is not empty, then its mark. Everything sits inside NewsItemRow, so a tap goes through the ad's
 * router.
 */
package com.evnedor.wxhn.newslist.home.views.ad

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evnedor.wxhn.newslist.home.views.NewsItemInfo
import com.evnedor.wxhn.newslist.home.views.NewsItemPicture
import com.evnedor.wxhn.newslist.home.views.NewsItemRow
import com.evnedor.wxhn.newslist.home.views.NewsItemTitle

/**
 * An ad: its title, its picture and its mark ("广告" without one); a tap opens it.
 */
@Composable
fun AdView(item: AdViewModel) {
    NewsItemRow(item.router) {
        NewsItemTitle(item.title)
        if (!item.pictureUrl.isNullOrEmpty()) NewsItemPicture(item.pictureUrl, Modifier.padding(top = 8.dp).fillMaxWidth().aspectRatio(16f / 9f))
        // takeUnless turns an empty mark into null as well, so both null and "" fall back to 广告.
        NewsItemInfo(item.adTag.takeUnless { it.isNullOrEmpty() } ?: "广告", Modifier.padding(top = 8.dp))
    }
}
