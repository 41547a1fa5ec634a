/*
 * Draws a full-width centered "查看全部 >" row that opens item.router through
 * IntentUtil.launchByRouter when tapped, and JvmName pins the name of the generated Java class.
 */
@file:JvmName("ZhuantiCheckAllComposableKt")

package com.evnedor.wxhn.newslist.home.views.zhuantishowall

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import cn.com.elrotor.mobile.common.router.IntentUtil
import com.evnedor.wxhn.newslist.home.views.NewsItemInfo

@Composable
fun CheckAllContent(item: ZhuanTiShowAllComposableModel) {
    // The context is read during composition because the click lambda runs outside it.
    val context = LocalContext.current
    // Because clickable comes before padding, the 12dp vertical padding is part of the touch area.
    Box(Modifier.fillMaxWidth().clickable { IntentUtil.launchByRouter(context, item.router) }.padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
        NewsItemInfo("查看全部 >", color = Color(0xFF3F6FB5))
    }
}
