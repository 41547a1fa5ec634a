package com.evnedor.wxhn.newslist.home.views.tuji

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class TujiComposable : INewsListComposableService<TujiViewModel> {
    /**
     * One lambda is built per instance and the same one is returned on every call.
     */
    private val content: @Composable (TujiViewModel) -> Unit = { viewModel -> TujiView(viewModel) }
    private val backgroundColor: Color = Color.Transparent

    /**
     * The key is TujiViewModel's fully qualified name and follows any rename or move.
     */
    override fun getType(): String {
        return TujiViewModel::class.java.name
    }

    override fun getComposable(): @Composable (TujiViewModel) -> Unit {
        return content
    }

    override fun getBackgroundColor(): Color {
        return backgroundColor
    }
}
