package com.evnedor.wxhn.newslist.home.views.jingxuanvertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanCard

/**
 * The selection card of upright videos: upright pictures.
 */
@Composable
fun JingXuanVerticalView(item: JingXuanVerticalViewModel) {
    JingXuanCard(item, 120.dp, 200.dp)
}
