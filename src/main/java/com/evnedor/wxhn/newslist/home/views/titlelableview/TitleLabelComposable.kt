/*
 * Registers, through AutoService, a news-list renderer that draws TitleLabelViewModel items with
 * TitleLabelView on a transparent background.
 */
package com.evnedor.wxhn.newslist.home.views.titlelableview

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class TitleLabelComposable : INewsListComposableService<TitleLabelViewModel> {
    override val content: @Composable (TitleLabelViewModel) -> Unit = { viewModel -> TitleLabelView(viewModel) }
    override val backgroundColor: Color = Color.Transparent

    /**
     * The type is the view model's fully qualified class name, computed on each read.
     */
    override val type: String
        get() = TitleLabelViewModel::class.java.name
}
