package cn.com.elrotor.mobile.video

import cn.com.elrotor.mobile.common.router.video.VideoPlayStateListener

/**
 * Empty play-state callbacks, plus onPlayStarted (first playing after each prepare, not after a
 * resume) and onPlayCompleted.
 */
open class SimpleVideoPlayStateListener : VideoPlayStateListener {
    private var started = false

    override fun onIdle() {}

    override fun onPreparing() {
        started = false
    }

    override fun onPrepared() {}

    override fun onPlaying() {
        if (!started) {
            started = true
            onPlayStarted()
        }
    }

    override fun pause() {}

    override fun onCompletion() {
        onPlayCompleted()
    }

    open fun onPlayStarted() {}

    open fun onPlayCompleted() {}
}
