/*
 * Registers the time-line topic card with the news list. type names the view-model class this
 * renderer answers to, content draws it through ZhuantiTimeLineContent, and the card's background
 * is white.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * 专题时间轴: the renderer of ZhuantiTimeLineViewModel, found by ServiceLoader through AutoService.
 */
@AutoService(INewsListComposableService::class)
class ZhuantiTimeLineComposable : INewsListComposableService<ZhuantiTimeLineViewModel> {
    /**
     * The key is the view-model's fully qualified Java class name, so moving or renaming that
     * class changes it.
     */
    override val type: String
        get() = ZhuantiTimeLineViewModel::class.java.name

    override val content: @Composable (ZhuantiTimeLineViewModel) -> Unit =
        { ZhuantiTimeLineContent(it) }

    override val backgroundColor: Color
        get() = Color.White
}
