/*
 * Draws a list's closing line as small grey info text, centred across the full width with 16 dp
 * above and below.
 */
package com.evnedor.wxhn.newslist.home.views

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel

/**
 * The end of a list: a line saying so.
 */
@Composable
fun EndView(item: EndViewModel) {
    Box(Modifier.fillMaxWidth().padding(vertical = 16.dp), contentAlignment = Alignment.Center) {
        // NewsItemInfo keeps the text to one line at 12 sp.
        NewsItemInfo("— 已经到底了 —")
    }
}
