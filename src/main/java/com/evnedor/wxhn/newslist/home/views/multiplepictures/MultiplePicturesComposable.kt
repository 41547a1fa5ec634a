/*
 * Plugs MultiplePictures into the news list service as the renderer for MultiplePicturesViewModel
 * items, matched by class name and shown on white.
 */
package com.evnedor.wxhn.newslist.home.views.multiplepictures

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class MultiplePicturesComposable : INewsListComposableService<MultiplePicturesViewModel> {
    override val type: String
        get() = MultiplePicturesViewModel::class.java.name

    /**
     * The lambda is built once per instance, and each call hands the item's view model straight to
     * MultiplePictures.
     */
    override val content: @Composable (MultiplePicturesViewModel) -> Unit =
        { MultiplePictures(it) }

    override val backgroundColor: Color
        get() = Color.White
}
