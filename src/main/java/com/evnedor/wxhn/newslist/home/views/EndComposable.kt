/*
 * Registers, through AutoService, a news-list composable service that draws an EndViewModel with
 * EndView on a white background.
 */
package com.evnedor.wxhn.newslist.home.views

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.common.commonview.endview.EndViewModel

import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class EndComposable : INewsListComposableService<EndViewModel> {
    override val content: @Composable (EndViewModel) -> Unit = { EndView(it) }

    override val backgroundColor: Color = Color.White

    /**
     * The type is the fully qualified Java class name of EndViewModel, computed on each read.
     */
    override val type: String
        get() = EndViewModel::class.java.name
}
