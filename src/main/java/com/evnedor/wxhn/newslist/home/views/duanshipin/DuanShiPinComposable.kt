/*
 * Pairs DuanShiPinViewModel, named in type by its fully qualified class name, with DuanShiPinView
 * as its content and a white background.
 */
package com.evnedor.wxhn.newslist.home.views.duanshipin

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * 短视频: the renderer of DuanShiPinViewModel, found by ServiceLoader through AutoService.
 */
@AutoService(INewsListComposableService::class)
class DuanShiPinComposable : INewsListComposableService<DuanShiPinViewModel> {
    /**
     * Taken from the class at run time, so it follows the model through a rename or move.
     */
    override val type: String
        get() = DuanShiPinViewModel::class.java.name

    override val content: @Composable (DuanShiPinViewModel) -> Unit =
        { DuanShiPinView(it) }

    override val backgroundColor: Color
        get() = Color.White
}
