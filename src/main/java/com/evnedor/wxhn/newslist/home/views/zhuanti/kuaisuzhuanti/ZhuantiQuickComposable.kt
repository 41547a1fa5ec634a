/*
 * Renders ZhuantiQuickViewModel items in the news list through ZhuantiQuickContent on a white
 * background, and AutoService lists the class in META-INF/services so ServiceLoader can load it.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.kuaisuzhuanti

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class ZhuantiQuickComposable : INewsListComposableService<ZhuantiQuickViewModel> {
    /**
     * The key is the model's fully qualified class name.
     */
    override val type: String
        get() = ZhuantiQuickViewModel::class.java.name
    override val backgroundColor = Color.White
    override val content: @Composable (viewModel: ZhuantiQuickViewModel) -> Unit =
        { viewModel -> ZhuantiQuickContent(viewModel) }
}
