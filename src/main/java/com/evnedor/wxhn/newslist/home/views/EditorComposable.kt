/*
 * Registers the editors'-card renderer as an INewsListComposableService. Its type is the full
 * class name of EditorViewModel, its content draws an item with EditorCardView, and its background
 * is white.
 */
package com.evnedor.wxhn.newslist.home.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import com.google.auto.service.AutoService

/**
 * 主编推荐: the renderer of the editors' card (EditorViewModel), found by ServiceLoader through AutoService.
 */
@AutoService(INewsListComposableService::class)
class EditorComposable : INewsListComposableService<EditorViewModel> {
    override val type: String
        get() = EditorViewModel::class.java.name

    override val content: @Composable (EditorViewModel) -> Unit =
        { EditorCardView(it) }

    override val backgroundColor: Color
        get() = Color.White
}
