/*
 * Pairs GcdtViewModel, named in type by its fully qualified class name, with GcdtView as its
 * content and a white background.
 */
package com.evnedor.wxhn.newslist.home.views.gcdt

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * 核心要闻: the renderer of GcdtViewModel, found by ServiceLoader through AutoService.
 */
@AutoService(INewsListComposableService::class)
class GcdtComposable : INewsListComposableService<GcdtViewModel> {
    /**
     * Taken from the class at run time, so it follows the model through a rename or move.
     */
    override val type: String
        get() = GcdtViewModel::class.java.name

    override val content: @Composable (GcdtViewModel) -> Unit =
        { GcdtView(it) }

    override val backgroundColor: Color
        get() = Color.White
}
