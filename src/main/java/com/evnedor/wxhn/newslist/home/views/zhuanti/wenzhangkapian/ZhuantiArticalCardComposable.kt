/*
 * Renders ZhuantiArticalCardViewModel items through ZhuantiArticalCardContent on a white
 * background, and AutoService records the class under META-INF/services for ServiceLoader.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangkapian

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class ZhuantiArticalCardComposable : INewsListComposableService<ZhuantiArticalCardViewModel> {
    /**
     * The key follows the model class's qualified name, so the two stay in step after a rename.
     */
    override val type: String
        get() = ZhuantiArticalCardViewModel::class.java.name
    override val backgroundColor = Color.White
    override val content: @Composable (viewModel: ZhuantiArticalCardViewModel) -> Unit =
        { viewModel -> ZhuantiArticalCardContent(viewModel) }
}
