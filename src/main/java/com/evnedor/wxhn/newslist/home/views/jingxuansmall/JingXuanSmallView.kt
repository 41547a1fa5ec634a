package com.evnedor.wxhn.newslist.home.views.jingxuansmall

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanCard

/**
 * The small selection card: smaller pictures, smaller still as a small card.
 */
@Composable
fun JingXuanSmallView(item: JingXuanSmallViewModel) {
    if (item.isSmallCard) JingXuanCard(item, 120.dp, 68.dp) else JingXuanCard(item, 160.dp, 90.dp)
}
