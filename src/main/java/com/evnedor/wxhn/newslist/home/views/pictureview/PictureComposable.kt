/*
 * Registers PictureView as the news list renderer for PictureViewModel items, keyed by that
 * class's name and drawn over a white background.
 */
package com.evnedor.wxhn.newslist.home.views.pictureview

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class PictureComposable : INewsListComposableService<PictureViewModel> {
    /**
     * Resolves to com.evnedor.wxhn.newslist.home.views.pictureview.PictureViewModel, since the
     * class is referenced from this package without an import.
     */
    override val type: String
        get() = PictureViewModel::class.java.name

    override val content: @Composable (PictureViewModel) -> Unit =
        { PictureView(it) }

    override val backgroundColor: Color
        get() = Color.White
}
