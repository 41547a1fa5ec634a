/*
 * Registers the renderer of the single-picture horizontal-scroll topic card as an
 * INewsListComposableService. Its type is the view model's fully qualified class name, its content
 * hands each item to ZhuantiSinglePicHorContent, and its background is white.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * 专题单图横滑: the renderer of ZhuantiSinglePictureHorizontalScrollViewModel, found by ServiceLoader through AutoService.
 */
@AutoService(INewsListComposableService::class)
class ZhuantiSinglePicHorComposable : INewsListComposableService<ZhuantiSinglePictureHorizontalScrollViewModel> {
    override val type: String
        get() = ZhuantiSinglePictureHorizontalScrollViewModel::class.java.name

    override val content: @Composable (ZhuantiSinglePictureHorizontalScrollViewModel) -> Unit =
        { ZhuantiSinglePicHorContent(it) }

    override val backgroundColor: Color
        get() = Color.White
}
