/*
 * Registers, through AutoService, a news-list renderer that draws TopPicViewModel items with
 * TopPicView on a transparent background.
 */
package com.evnedor.wxhn.newslist.home.views.toppic

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class TopPicComposable : INewsListComposableService<TopPicViewModel> {
    override val content: @Composable (TopPicViewModel) -> Unit = { viewModel -> TopPicView(viewModel) }
    override val backgroundColor: Color = Color.Transparent

    /**
     * The type is the view model's fully qualified class name, computed on each read.
     */
    override val type: String
        get() = TopPicViewModel::class.java.name
}
