package com.evnedor.wxhn.newslist.home.views.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * AutoService lists this class as an INewsListComposableService provider for ServiceLoader lookup.
 */
@AutoService(INewsListComposableService::class)
class ThemeContentComposable :
    INewsListComposableService<ThemeContentViewModel> {
    /**
     * Keyed by the view model's full class name, which follows a rename automatically.
     */
    override val type: String = ThemeContentViewModel::class.java.name
    override val content:
            @Composable()
            (ThemeContentViewModel) -> Unit = { viewModel ->
        ThemeContentView(viewModel)
    }
    override val backgroundColor: Color = Color(0xFFFFF7F7)
}
