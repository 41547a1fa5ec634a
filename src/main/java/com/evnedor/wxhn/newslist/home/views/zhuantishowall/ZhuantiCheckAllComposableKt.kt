@file:JvmName("ZhuantiCheckAllComposableKt")

package com.evnedor.wxhn.newslist.home.views.zhuantishowall

import androidx.compose.runtime.Composable

/**
 * Matches the content lambda of ZhuanTiCheckAllComposable, which passes each item here.
 */
@Composable
fun CheckAllContent(item: ZhuanTiShowAllComposableModel) {
    // Renders nothing.
}
