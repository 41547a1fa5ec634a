/*
 * Pairs FunctionMenuViewModel, named in type by its fully qualified class name, with
 * FunctionMenuView as its content and a white background.
 */
package com.evnedor.wxhn.newslist.home.views.functionmenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * 功能入口: the renderer of FunctionMenuViewModel, found by ServiceLoader through AutoService.
 */
@AutoService(INewsListComposableService::class)
class FunctionMenuComposable : INewsListComposableService<FunctionMenuViewModel> {
    /**
     * Taken from the class at run time, so it stays right if the model is renamed or moved.
     */
    override val type: String
        get() = FunctionMenuViewModel::class.java.name

    override val content: @Composable (FunctionMenuViewModel) -> Unit =
        { FunctionMenuView(it) }

    override val backgroundColor: Color
        get() = Color.White
}
