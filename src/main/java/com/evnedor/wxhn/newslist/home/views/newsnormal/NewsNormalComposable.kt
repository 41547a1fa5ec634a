/*
 * Registers NewsNormal as the composable for NewsNormalViewModel items in the news list service,
 * with the view model's class name as its key.
 */
package com.evnedor.wxhn.newslist.home.views.newsnormal

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class NewsNormalComposable : INewsListComposableService<NewsNormalViewModel> {
    override val type: String
        get() = NewsNormalViewModel::class.java.name

    override val content: @Composable (NewsNormalViewModel) -> Unit =
        { NewsNormal(it) }

    /**
     * Because this is a getter, every read returns Color.White.
     */
    override val backgroundColor: Color
        get() = Color.White
}
