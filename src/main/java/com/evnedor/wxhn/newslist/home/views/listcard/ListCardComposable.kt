/*
 * Registers ListCard as the Compose renderer for ListcardViewModel items in the news list service,
 * keyed by the view model's class name and drawn on a white background.
 */
package com.evnedor.wxhn.newslist.home.views.listcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class ListCardComposable : INewsListComposableService<ListcardViewModel> {
    /**
     * Renaming or moving ListcardViewModel to another package changes this key.
     */
    override val type: String
        get() = ListcardViewModel::class.java.name

    override val content: @Composable (ListcardViewModel) -> Unit =
        { ListCard(it) }

    override val backgroundColor: Color
        get() = Color.White
}
