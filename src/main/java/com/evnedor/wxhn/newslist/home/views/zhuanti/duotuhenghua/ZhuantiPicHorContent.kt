/*
 * Draws the multi-picture topic card. It shows the topic's title, then a sideways-scrolling row
 * with one fixed-width column for each entry of item.rows(). Each column shows a picture over a
 * title and opens that entry's own router when tapped. NewsItemRow wraps the whole card and is
 * given the card's own router.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.duotuhenghua

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import cn.com.elrotor.mobile.common.router.IntentUtil
import com.evnedor.wxhn.newslist.home.views.NewsItemPicture
import com.evnedor.wxhn.newslist.home.views.NewsItemRow
import com.evnedor.wxhn.newslist.home.views.NewsItemTitle
import com.evnedor.wxhn.newslist.home.views.zhuanti.ZhuantiHeader
import com.evnedor.wxhn.newslist.home.views.zhuanti.rows

/**
 * The topic's title over its news as pictures with titles, scrolling sideways; a tap on one opens
 * it.
 */
@Composable
fun ZhuantiPicHorContent(item: ZhuantiMultiplePictureHorizontalScrollViewModel) {
    // This is read in the composable body because the click lambdas below are not composable and
    // cannot read LocalContext themselves.
    val context = LocalContext.current
    NewsItemRow(item.router) {
        ZhuantiHeader(item.title)
        // The top padding separates the row from the header. spacedBy puts 8 dp only between
        // items, not before the first or after the last.
        LazyRow(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(item.rows()) { row ->
                Column(Modifier.width(140.dp).clickable { IntentUtil.launchByRouter(context, row.router) }) {
                    NewsItemPicture(row.picture_url, Modifier.width(140.dp).height(90.dp))
                    NewsItemTitle(row.title, Modifier.padding(top = 6.dp), fontSize = 14.sp)
                }
            }
        }
    }
}
