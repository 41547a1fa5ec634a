/*
 * Registers, through AutoService, a news-list renderer that draws TujiViewModel items with
 * TujiView on a transparent background.
 */
package com.evnedor.wxhn.newslist.home.views.tuji

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class TujiComposable : INewsListComposableService<TujiViewModel> {
    override val content: @Composable (TujiViewModel) -> Unit = { viewModel -> TujiView(viewModel) }
    override val backgroundColor: Color = Color.Transparent

    /**
     * The type is the view model's fully qualified class name, computed on each read.
     */
    override val type: String
        get() = TujiViewModel::class.java.name
}
