/*
 * Makes NoPictureNews the renderer for NoPictureViewModel items, exposed through
 * INewsListComposableService with a class-name key and a white background.
 */
package com.evnedor.wxhn.newslist.home.views.nopicturenews

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class NoPictureComposable : INewsListComposableService<NoPictureViewModel> {
    /**
     * Yields com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureViewModel, because the
     * class is used without an import and so comes from this package.
     */
    override val type: String
        get() = NoPictureViewModel::class.java.name

    override val content: @Composable (NoPictureViewModel) -> Unit =
        { NoPictureNews(it) }

    override val backgroundColor: Color
        get() = Color.White
}
