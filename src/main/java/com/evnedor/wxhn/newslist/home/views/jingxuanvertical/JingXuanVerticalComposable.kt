/*
 * Registers, through AutoService, the news-list composable that renders JingXuanVerticalView for a
 * JingXuanVerticalViewModel, reporting that view model's class name as its type.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuanvertical

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * desc   : 竖向精选
 */
@AutoService(INewsListComposableService::class)
class JingXuanVerticalComposable : INewsListComposableService<JingXuanVerticalViewModel> {

    override val content: @Composable (JingXuanVerticalViewModel) -> Unit = { viewModel ->
        JingXuanVerticalView(viewModel)
    }

    /**
     * This is the only background in these composables that is not Color.White. The leading FF
     * alpha byte of the ARGB value makes it fully opaque.
     */
    override val backgroundColor: Color = Color(0xFFF9FAF9)

    override val type: String
        get() = JingXuanVerticalViewModel::class.java.name
}
