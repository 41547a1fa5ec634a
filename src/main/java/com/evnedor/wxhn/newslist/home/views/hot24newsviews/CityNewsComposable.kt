/*
 * Registers a news-list composable service, through AutoService's generated service entry for
 * INewsListComposableService, that draws CityNewsView for a CityNewsViewModel on a white
 * background.
 */
package com.evnedor.wxhn.newslist.home.views.hot24newsviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * desc   : 本地24小时新闻视图
 */
@AutoService(INewsListComposableService::class)
class CityNewsComposable : INewsListComposableService<CityNewsViewModel> {

    override val content: @Composable (CityNewsViewModel) -> Unit = { viewModel ->
        CityNewsView(viewModel)
    }

    override val backgroundColor: Color = Color.White

    /**
     * This getter recomputes the value on every read, returning the view model's fully qualified
     * JVM class name.
     */
    override val type: String
        get() = CityNewsViewModel::class.java.name
}
