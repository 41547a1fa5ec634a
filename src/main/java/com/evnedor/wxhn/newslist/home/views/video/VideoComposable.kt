package com.evnedor.wxhn.newslist.home.views.video

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import com.google.auto.service.AutoService

/**
 * Draws a video item with its classic VideoView.
 */
@AutoService(INewsListComposableService::class)
class VideoComposable : INewsListComposableService<VideoViewModel> {
    override val content: @Composable (VideoViewModel) -> Unit = { viewModel -> VideoItem(viewModel) }
    override val backgroundColor: Color = Color.White

    override val type: String
        get() = VideoViewModel::class.java.name
}

@Composable
fun VideoItem(viewModel: VideoViewModel) {
    val context = LocalContext.current
    val view = remember(viewModel) { VideoView(context, true) }
    AndroidView(factory = { view }, modifier = Modifier.fillMaxWidth(), update = { it.setData(viewModel) })
    DisposableEffect(view) {
        onDispose { view.onDestroy() }
    }
}
