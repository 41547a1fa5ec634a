package com.evnedor.wxhn.newslist.home.views.tuji

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
 * A gallery: its title over its pictures, one big one beside two small ones (randomStyle) or three
 * in a row.
 */
@Composable
fun TujiView(item: TujiViewModel) {
    NewsItemRow(item.router) {
        NewsItemTitle(item.title)
        Row(Modifier.fillMaxWidth().padding(top = 8.dp).height(if (item.randomStyle) 160.dp else 74.dp), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            if (item.randomStyle) {
                NewsItemPicture(item.picture1, Modifier.weight(2f).height(160.dp))
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    NewsItemPicture(item.picture2, Modifier.fillMaxWidth().weight(1f))
                    NewsItemPicture(item.picture3, Modifier.fillMaxWidth().weight(1f))
                }
            } else {
                listOf(item.picture1, item.picture2, item.picture3).forEach { NewsItemPicture(it, Modifier.weight(1f).height(74.dp)) }
            }
        }
        CommonBottomBar(item.commonBottomViewModel)
    }
}
