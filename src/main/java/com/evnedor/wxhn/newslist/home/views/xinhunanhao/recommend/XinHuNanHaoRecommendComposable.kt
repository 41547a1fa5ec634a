/*
 * Registers the renderer of the recommended-accounts card as an INewsListComposableService. Its
 * type is the view model's fully qualified class name, its content draws the card through
 * XinHuNanHaoRecommendView, and its background is white.
 */
package com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * 新湖南号推荐: the renderer of XinHuNanHaoRecommendViewModel, found by ServiceLoader through AutoService.
 */
@AutoService(INewsListComposableService::class)
class XinHuNanHaoRecommendComposable : INewsListComposableService<XinHuNanHaoRecommendViewModel> {
    override val type: String
        get() = XinHuNanHaoRecommendViewModel::class.java.name

    override val content: @Composable (XinHuNanHaoRecommendViewModel) -> Unit =
        { XinHuNanHaoRecommendView(it) }

    override val backgroundColor: Color
        get() = Color.White
}
