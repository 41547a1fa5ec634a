/*
 * Renders ZhuantiMultiplePictureHorizontalScrollViewModel items in the news list through
 * ZhuantiPicHorContent on a white background, and AutoService lists the class in META-INF/services
 * so ServiceLoader can find it.
 */
package com.evnedor.wxhn.newslist.home.views.zhuanti.duotuhenghua

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class ZhuantiPicHorComposable : INewsListComposableService<ZhuantiMultiplePictureHorizontalScrollViewModel> {
    /**
     * The key is the model's fully qualified class name, so moving or renaming that class changes
     * the key.
     */
    override val type: String
        get() = ZhuantiMultiplePictureHorizontalScrollViewModel::class.java.name
    override val backgroundColor = Color.White
    override val content: @Composable (viewModel: ZhuantiMultiplePictureHorizontalScrollViewModel) -> Unit =
        { viewModel -> ZhuantiPicHorContent(viewModel) }
}
