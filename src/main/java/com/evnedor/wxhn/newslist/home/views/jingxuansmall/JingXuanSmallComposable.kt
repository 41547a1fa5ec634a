/*
 * An AutoService-registered INewsListComposableService that lets the news list draw a
 * JingXuanSmallViewModel with JingXuanSmallView on a white background.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuansmall

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * desc   : 精选（小）
 */
@AutoService(INewsListComposableService::class)
class JingXuanSmallComposable : INewsListComposableService<JingXuanSmallViewModel> {

    override val content: @Composable (JingXuanSmallViewModel) -> Unit = { viewModel ->
        JingXuanSmallView(viewModel)
    }

    override val backgroundColor: Color = Color.White

    /**
     * Resolves to com.evnedor.wxhn.newslist.home.views.jingxuansmall.JingXuanSmallViewModel,
     * because the class is referenced here without an import.
     */
    override val type: String
        get() = JingXuanSmallViewModel::class.java.name
}
