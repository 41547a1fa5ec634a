/*
 * Draws the time-line topic card. Under the topic's title, each entry of item.rows() becomes a
 * full-width tappable row, with a narrow rail on the left and the entry's time over its title on
 * the right. The rail holds a dot and, below it, a vertical line that reaches the row's bottom, so
 * consecutive rows join into one line. The line is left out on the final row and on any row
 * flagged isLastModel.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.mobile.common.router.IntentUtil
import com.evnedor.wxhn.newslist.home.views.NewsItemInfo
import com.evnedor.wxhn.newslist.home.views.NewsItemRow
import com.evnedor.wxhn.newslist.home.views.NewsItemTitle
import com.evnedor.wxhn.newslist.home.views.formatListTime
import com.evnedor.wxhn.newslist.home.views.zhuanti.ZhuantiHeader
import com.evnedor.wxhn.newslist.home.views.zhuanti.rows

/**
 * The dot and the line share this colour so the rail looks continuous.
 */
private val LineColor = Color(0xFFD32F2F)

/**
 * The topic's title over its news on a time line: a dot per news, its time over its title; the
 * line ends at the last one. A tap on one opens it.
 */
@Composable
fun ZhuantiTimeLineContent(item: ZhuantiTimeLineViewModel) {
    val context = LocalContext.current
    NewsItemRow(item.router) {
        ZhuantiHeader(item.title)
        // Kept in a local so the lastIndex check below is made against the same list being
        // iterated.
        val rows = item.rows()
        rows.forEachIndexed { index, row ->
            Row(Modifier.fillMaxWidth().height(IntrinsicSize.Min).clickable { IntentUtil.launchByRouter(context, row.router) }) {
                Column(Modifier.width(16.dp).fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally) {
                    // A 7 dp round dot, placed 12 dp below the row top.
                    Box(Modifier.padding(top = 12.dp).size(7.dp).clip(CircleShape).background(LineColor))
                    // weight(1f) makes the line take the rail height left under the dot. With 3
                    // rows and no flag, rows 0 and 1 draw a line and row 2 (lastIndex 2) draws
                    // none; a row with isLastModel set draws none even when more rows follow.
                    if (index < rows.lastIndex && !row.isLastModel) Box(Modifier.width(1.dp).weight(1f).background(LineColor))
                }
                Column(Modifier.weight(1f).padding(top = 8.dp, start = 6.dp)) {
                    // publish_time goes through formatListTime before it is shown.
                    NewsItemInfo(formatListTime(row.publish_time))
                    NewsItemTitle(row.title, maxLines = 2, fontSize = 15.sp)
                }
            }
        }
    }
}
