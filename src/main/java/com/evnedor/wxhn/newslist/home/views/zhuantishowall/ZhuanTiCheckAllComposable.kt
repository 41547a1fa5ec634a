/*
 * Renders ZhuanTiShowAllComposableModel items as the tappable "查看全部 >" row from CheckAllContent on
 * white, and AutoService lists the class in META-INF/services for ServiceLoader.
 */
package com.evnedor.wxhn.newslist.home.views.zhuantishowall

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class ZhuanTiCheckAllComposable : INewsListComposableService<ZhuanTiShowAllComposableModel> {
    override val type: String
        get() = ZhuanTiShowAllComposableModel::class.java.name
    override val backgroundColor = Color.White
    /**
     * The lambda's parameter is the model, named item here, and it goes straight to
     * CheckAllContent.
     */
    override val content: @Composable (viewModel: ZhuanTiShowAllComposableModel) -> Unit =
        { item -> CheckAllContent(item) }
}
