package com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview

import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import cn.com.elrotor.mobile.video.util.VideoUtils
import cn.com.elrotor.mobile.video.util.cache.ProxyVideoCacheManager
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * The one player of the banners' short videos: muted, shown in the slide that plays; playState
 * follows the player's state (VideoView.STATE_*, 5 when a video has played to its end).
 */
class BannerVideoPlayerV2 private constructor() {
    companion object {
        val instance: BannerVideoPlayerV2 by lazy { BannerVideoPlayerV2() }
    }

    val playState: MutableState<Int> = mutableStateOf(VideoView.STATE_IDLE)
    private var videoView: VideoView? = null

    /**
     * Plays url in container, taking the player from the slide that played before.
     */
    fun play(container: ViewGroup, url: String) {
        var view = videoView
        if (view == null || view.context != container.context) {
            view?.release()
            view = VideoView(container.context)
            view.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                override fun onPlayStateChanged(state: Int) {
                    playState.value = state
                }
            })
            videoView = view
        }
        view.release()
        VideoUtils.removeFromParent(view)
        container.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.setUrl(ProxyVideoCacheManager.getProxyUrl(url))
        view.setMute(true)
        view.start()
    }

    fun stop() {
        videoView?.release()
        VideoUtils.removeFromParent(videoView)
    }

    fun release() {
        stop()
        videoView = null
    }
}
