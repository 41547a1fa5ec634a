/*
 * Supplies the news list service with a renderer for LocalLeaderItemViewModel, drawing each item
 * with LocalLeaderItemView over white.
 */
package com.evnedor.wxhn.newslist.home.views.localleaderitemview

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * AutoService adds a META-INF/services entry so ServiceLoader can find this class and create it
 * through its no-argument constructor.
 */
@AutoService(INewsListComposableService::class)
class LocalLeaderComposable : INewsListComposableService<LocalLeaderItemViewModel> {
    override val type: String
        get() = LocalLeaderItemViewModel::class.java.name

    override val content: @Composable (LocalLeaderItemViewModel) -> Unit =
        { LocalLeaderItemView(it) }

    override val backgroundColor: Color
        get() = Color.White
}
