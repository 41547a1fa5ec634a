package com.evnedor.wxhn.newslist.home.views.zhuanti

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.mobile.common.router.IntentUtil
import com.evnedor.wxhn.newslist.home.views.NewsItemInfo
import com.evnedor.wxhn.newslist.home.views.NewsItemTitle
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiBaseViewModel
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel

/**
 * The head of a topic card: the "专题" mark and its title.
 */
@Composable
fun ZhuantiHeader(title: CharSequence?) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        NewsItemInfo("专题", Modifier.padding(end = 6.dp), color = Color(0xFFD32F2F))
        NewsItemTitle(title, Modifier.weight(1f), bold = true)
    }
}

/**
 * The rows of a topic card's news: its topic's, or its collection's videos.
 */
fun ZhuantiBaseViewModel.rows(): List<ZhuantiTextViewModel> = topic.news.ifEmpty { collection.textViewModels }

/**
 * A news row of a topic card: a dot and the title; a tap opens that news.
 */
@Composable
fun ZhuantiTextRow(row: ZhuantiTextViewModel) {
    val context = LocalContext.current
    Row(Modifier.fillMaxWidth().clickable { IntentUtil.launchByRouter(context, row.router) }.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        NewsItemInfo("•", Modifier.padding(end = 6.dp), color = Color(0xFFD32F2F))
        NewsItemTitle(row.title, Modifier.weight(1f), maxLines = 1, fontSize = 15.sp)
    }
}
