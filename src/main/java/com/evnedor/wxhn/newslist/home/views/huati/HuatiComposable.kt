/*
 * Exposes an AutoService-registered INewsListComposableService whose content draws HuatiView for a
 * HuatiViewModel on a white background, with the view model's class name as its type.
 */
package com.evnedor.wxhn.newslist.home.views.huati

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * desc   : 话题
 */
@AutoService(INewsListComposableService::class)
class HuatiComposable : INewsListComposableService<HuatiViewModel> {

    override val content: @Composable (HuatiViewModel) -> Unit = { viewModel ->
        HuatiView(viewModel)
    }

    override val backgroundColor: Color = Color.White

    override val type: String
        get() = HuatiViewModel::class.java.name
}
