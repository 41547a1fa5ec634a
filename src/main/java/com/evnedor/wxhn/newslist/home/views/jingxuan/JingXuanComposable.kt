/*
 * Registers JingXuanView as a news-list composable. AutoService generates the service entry, and
 * each instance pairs the view with a white background and a type string tied to
 * JingXuanViewModel.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuan

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * desc   : 精选
 */
@AutoService(INewsListComposableService::class)
class JingXuanComposable : INewsListComposableService<JingXuanViewModel> {

    override val content: @Composable (JingXuanViewModel) -> Unit = { viewModel ->
        JingXuanView(viewModel)
    }

    override val backgroundColor: Color = Color.White

    /**
     * Because this is a getter, the name is read from the class on each access.
     */
    override val type: String
        get() = JingXuanViewModel::class.java.name
}
