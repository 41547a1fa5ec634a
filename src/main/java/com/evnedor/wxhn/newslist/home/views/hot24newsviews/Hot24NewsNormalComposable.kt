/*
 * Supplies the news list with a composable that renders Hot24NewsNormalView from a
 * Hot24NewsNormalViewModel. AutoService lists this class as an INewsListComposableService
 * implementation so that ServiceLoader can create it.
 */
package com.evnedor.wxhn.newslist.home.views.hot24newsviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * desc   : 24小时新闻
 */
@AutoService(INewsListComposableService::class)
class Hot24NewsNormalComposable : INewsListComposableService<Hot24NewsNormalViewModel> {

    /**
     * A single lambda is created per instance, and it only forwards the view model to the view.
     */
    override val content: @Composable (Hot24NewsNormalViewModel) -> Unit = { viewModel ->
        Hot24NewsNormalView(viewModel)
    }

    override val backgroundColor: Color = Color.White

    override val type: String
        get() = Hot24NewsNormalViewModel::class.java.name
}
