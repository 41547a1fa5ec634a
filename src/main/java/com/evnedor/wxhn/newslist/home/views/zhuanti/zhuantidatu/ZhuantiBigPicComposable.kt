/*
 * Registers the big-picture topic card with the news list. type names the view-model class it
 * answers to, content draws it through ZhuantiBigPicContent, and its background is white.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * 专题大图: the renderer of ZhuantiBigPicViewModel, found by ServiceLoader through AutoService.
 */
@AutoService(INewsListComposableService::class)
class ZhuantiBigPicComposable : INewsListComposableService<ZhuantiBigPicViewModel> {
    /**
     * The key is the fully qualified class name, so moving or renaming ZhuantiBigPicViewModel
     * changes it.
     */
    override val type: String
        get() = ZhuantiBigPicViewModel::class.java.name

    override val content: @Composable (ZhuantiBigPicViewModel) -> Unit =
        { ZhuantiBigPicContent(it) }

    override val backgroundColor: Color
        get() = Color.White
}
