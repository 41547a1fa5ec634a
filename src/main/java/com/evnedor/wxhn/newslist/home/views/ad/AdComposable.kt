/*
 * Registers, through AutoService, a news-list composable service that draws an AdViewModel with
 * AdView on white and reports the Java class name of AdViewModel as its type.
 */
package com.evnedor.wxhn.newslist.home.views.ad

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService

import com.google.auto.service.AutoService

@AutoService(INewsListComposableService::class)
class AdComposable : INewsListComposableService<AdViewModel> {
    override val content: @Composable (AdViewModel) -> Unit = { AdView(it) }

    override val backgroundColor: Color
        get() = Color.White

    override val type: String
        get() = AdViewModel::class.java.name
}
