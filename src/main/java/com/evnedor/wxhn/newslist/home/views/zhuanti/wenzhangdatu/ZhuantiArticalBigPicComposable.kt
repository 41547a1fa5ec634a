/*
 * Renders ZhuantiArticalBigPicViewModel items in the news list through ZhuantiArticalBigPicContent
 * on white, and the AutoService-generated META-INF/services entry lets ServiceLoader find it.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangdatu

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class ZhuantiArticalBigPicComposable : INewsListComposableService<ZhuantiArticalBigPicViewModel> {
    /**
     * Uses the model's fully qualified class name as the key, computed again on each read.
     */
    override val type: String
        get() = ZhuantiArticalBigPicViewModel::class.java.name
    override val backgroundColor = Color.White
    override val content: @Composable (viewModel: ZhuantiArticalBigPicViewModel) -> Unit =
        { viewModel -> ZhuantiArticalBigPicContent(viewModel) }
}
