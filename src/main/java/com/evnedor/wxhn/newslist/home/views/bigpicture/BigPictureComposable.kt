/*
 * Pairs BigPictureViewModel, named in type by its fully qualified class name, with BigPictureView
 * as its content and a white background.
 */
package com.evnedor.wxhn.newslist.home.views.bigpicture

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * 大图: the renderer of BigPictureViewModel, found by ServiceLoader through AutoService.
 */
@AutoService(INewsListComposableService::class)
class BigPictureComposable : INewsListComposableService<BigPictureViewModel> {
    /**
     * Taken from the class at run time, so it follows the model if it is renamed or moved.
     */
    override val type: String
        get() = BigPictureViewModel::class.java.name

    override val content: @Composable (BigPictureViewModel) -> Unit =
        { BigPictureView(it) }

    override val backgroundColor: Color
        get() = Color.White
}
