/*
 * Keeps one app-wide video player and moves its single VideoView between containers chosen by
 * callers. prepareVideo builds or rebuilds the view and its control components, loads a URL and
 * attaches the view to a container. play then starts it. State changes from the view are passed on
 * to one caller-supplied listener. reset and release clear that wiring, and news-list refresh and
 * stop events on RxBus call reset.
 */
package cn.com.elrotor.mobile.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import cn.com.elrotor.composebase.newslist.basenewslist.events.send.NewsListRefreshedEvent
import cn.com.elrotor.composebase.newslist.basenewslist.events.send.StopPlayVideoEvent
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioPlayerService
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.router.video.VideoPlayStateListener
import cn.com.elrotor.mobile.video.util.VideoUtils
import cn.com.elrotor.mobile.video.util.cache.ProgressManagerImpl
import cn.com.elrotor.mobile.video.util.cache.ProxyVideoCacheManager
import cn.com.elrotor.mobile.video.view.CompleteView
import cn.com.elrotor.mobile.video.view.ErrorView
import cn.com.elrotor.mobile.video.view.PrepareView
import cn.com.elrotor.mobile.video.view.TitleView
import cn.com.elrotor.mobile.video.view.VideoStandardVideoController
import cn.com.elrotor.mobile.video.view.VodControlView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/**
 * Acts as the rate and speed listener for its own VodControlView, so the control bar's quality and
 * speed choices come back here.
 */
class VideoPlayer : VodControlView.OnRateSwitchListener, VodControlView.OnSpeedSwitchListener{
    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: VideoPlayer? = null

        @JvmStatic
        fun getInstance(): VideoPlayer {
            // Creation happens under the class lock, so concurrent first calls still share a
            // single instance.
            synchronized(VideoPlayer::class.java) {
                if (instance == null) {
                    instance = VideoPlayer()
                }
            }
            return instance!!
        }
    }

    /**
     * Holds the context the views were built with; prepareVideo compares it with the caller's
     * context to decide whether to rebuild.
     */
    private var context: Context? = null
    private var titleView: TitleView? = null
    private var errorView: ErrorView? = null
    private var gestureView: GestureView? = null
    private var completeView: CompleteView? = null
    private var videoView: VideoView? = null
    private var vodControlView: VodControlView? = null
    private var playStateListener: VideoPlayStateListener? = null
    private var controller: VideoStandardVideoController? = null
    /**
     * Set by every prepareVideo. It is read on each prepared state, but it reaches
     * setEnableOrientation only when the views are rebuilt.
     */
    private var isDetailVideo = false
    /**
     * True only while release() runs; prepareVideo checks it and defers itself instead of touching
     * views that are being cleared.
     */
    private var isReleasing = false

    /**
     * The URL now loaded; it is empty after reset, so any URL counts as new.
     */
    private var currentUrl: String = ""
    /**
     * Reapplied on every prepared state, because a newly prepared stream starts at the player's
     * default speed.
     */
    private var speed: Float = 1.0f;
    private val audioService = RouteServiceManager.provide(IAudioPlayerService::class.java, "/audio/audioplayerservice")

    private fun initPlayer(context: Context) {
        // Registering here lets the @Subscribe handlers below reset playback when those events
        // arrive.
        RxBus.getDefault().register(this)
        this.context = context

        //控制器
        titleView = TitleView(context)
        errorView = ErrorView(context)
        gestureView = GestureView(context)
        completeView = CompleteView(context)
        vodControlView = VodControlView(context)
        vodControlView?.setRateSwitchListener(this)
        vodControlView?.setSpeedSwitchListener(this)
        controller = VideoStandardVideoController(context)
        controller?.addControlComponent(errorView)
        controller?.addControlComponent(completeView)
        controller?.addControlComponent(titleView)
        controller?.addControlComponent(gestureView)
        controller?.addControlComponent(vodControlView)
        // Uses the isDetailVideo value already set by prepareVideo before this call.
        controller?.setEnableOrientation(isDetailVideo)


        //播放器
        videoView = VideoView(context)
        videoView?.setOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                when (playState) {
                    VideoView.STATE_IDLE -> {
                        // Idle detaches the view from its container, so a released player leaves
                        // no blank surface behind.
                        VideoUtils.removeFromParent(videoView)
                        playStateListener?.onIdle()
                    }
                    VideoView.STATE_PREPARING -> {
                        playStateListener?.onPreparing()
                    }
                    VideoView.STATE_PREPARED -> {
                        if(isDetailVideo){
                            //视频详情页，按客户端设置静音状态并显示控制器
                            BaseApplication.isVideoMute = !BaseApplication.sIsXinhunan
                            videoView?.setMute(!BaseApplication.sIsXinhunan)
                            vodControlView?.refreshMuteIcon()
                            controller?.show()
                        }else{
                            // In lists the shared global mute flag is used, so the last
                            // detail-page choice carries over.
                            videoView?.setMute(BaseApplication.isVideoMute)
                        }
                        videoView?.setSpeed(this@VideoPlayer.speed)
                        playStateListener?.onPrepared()
                    }

                    VideoView.STATE_PLAYBACK_COMPLETED -> {
                        playStateListener?.onCompletion()
                    }

                    VideoView.STATE_PAUSED -> {
                        playStateListener?.pause()
                    }

                    VideoView.STATE_PLAYING -> {
                        playStateListener?.onPlaying()
                        // Stops the audio service as soon as video plays, so the two never play
                        // sound together.
                        audioService?.pause()

                    }
                }
            }
        })

        videoView?.setVideoController(controller)

        val progressManager = ProgressManagerImpl()
        videoView?.setProgressManager(progressManager)
    }

    fun setPlayStateListener(listener: SimpleVideoPlayStateListener) {
        playStateListener = listener
    }

    fun start() {
        videoView?.start()
    }

    fun play(context: Context,
             videoBean: VideoPackage,
             prepareView: PrepareView,
             playerContainer: ViewGroup,
             isLive: Boolean = false) {
        // prepareVideo returns false for null input, for a deferred retry, or for the URL already
        // loaded. In those cases nothing is started here.
        if(prepareVideo(context, videoBean, prepareView, playerContainer, isLive)) {
            videoView?.start()
        }
    }

    override fun onDefinitionSwitch(url: String) {
        // A quality switch goes through the cache proxy and restarts playback with replay(false).
        videoView?.setUrl(ProxyVideoCacheManager.getProxyUrl(url))
        videoView?.replay(false)
    }

    override fun onSpeedSwitch(speed: Float) {
        this.speed = speed
        videoView?.setSpeed(speed)
    }

    fun release() {
        // The flag brackets the teardown so a prepareVideo arriving meanwhile waits and retries
        // instead.
        isReleasing = true
        videoView?.release()
        vodControlView?.release()
        playStateListener = null
        videoView = null
        titleView = null
        errorView = null
        completeView = null
        vodControlView = null
        gestureView = null
        controller = null
        context = null
        isReleasing = false
    }

    @Subscribe
    fun onNewsListRefreshed(event: NewsListRefreshedEvent?) {
        // Clears the current URL, so the same video can be prepared again after the list
        // refreshes.
        reset()
    }

    @Subscribe
    fun onStopPlayVideo(event: StopPlayVideoEvent?) {
        reset()
    }

    /**
     * 初始化视频详情视频播放器
     * @param context
     * @param videoBean
     * @param isLive
     */
    fun prepareVideo(context: Context?, videoBean: VideoPackage?, prepareView: PrepareView, playerContainer: ViewGroup, isLive: Boolean = false, isDetailVideo: Boolean = false): Boolean {
        // Without a context or data there is nothing to load, so the call logs the problem and
        // returns false.
        if (context == null || videoBean == null) {
            Log.e("VideoPlayer", "initVideo error: context or videoData is null")
            return false
        }
        if (isReleasing) {
            //关闭中，稍后重试初始化
            Handler(Looper.getMainLooper()).postDelayed({
                prepareVideo(context, videoBean, prepareView, playerContainer, isLive, isDetailVideo)
            }, 100)
            return false
        }
        this.isDetailVideo = isDetailVideo
        speed = 1.0f
        // Preparing the URL already loaded returns false without re-attaching. For example, a
        // second play with the same URL does not restart playback.
        if(currentUrl == videoBean.video.url) {
            return false
        } else {
            currentUrl = videoBean.video.url
        }

        // The views are created with a context, so a different context gets a fresh set. reset()
        // clears the context, so the next prepare always rebuilds the player. The caller's
        // play-state listener is kept across the rebuild.
        if (videoView == null) {
            //初始化播放器
            instance?.initPlayer(context)
        } else if (this.context != context) {
            //上下文变化，重新初始化播放器
            val listener = playStateListener
            // Release nulls the listener, so it is saved beforehand and restored afterwards.
            instance?.release()
            instance?.initPlayer(context)
            playStateListener = listener
        }

        videoView?.let {
            // Stops the previous stream before a new URL is set on the same view.
            it.release()
            if (it.isFullScreen()) {
                it.stopFullScreen()
            }

            if (this.context != null) {
                // 非竖屏时恢复为未指定方向
                if ((this.context as Activity?)!!.requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                    (this.context as Activity?)!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                }
            }

            // Live streams are played directly, and on-demand videos go through the caching proxy.
            if (isLive) {
                it.setUrl(videoBean.video.url)
            } else {
                it.setUrl(ProxyVideoCacheManager.getProxyUrl(videoBean.video.url))
            }

            titleView?.setTitle(videoBean.title)
            // The caller's PrepareView is added on every prepare, so each container shows its own
            // cover.
            controller?.addControlComponent(prepareView, true)
            VideoUtils.removeFromParent(it)
            // Index 0 puts the video beneath the container's other children.
            playerContainer.addView(it, 0)
            vodControlView?.setLiveState(isLive)
            vodControlView?.setDefinitionData(videoBean)
            // Clears the control bar's leftover state from the previous video.
            vodControlView?.reset()
        }
        return true
    }

    fun getVideoView(): View? = videoView

    fun isPlaying(): Boolean {
        return videoView?.isPlaying ?: false
    }

    fun handleBackPressed(): Boolean {
        return videoView?.onBackPressed() ?: false
    }

    fun pause() {
        videoView?.pause()
    }

    fun reset() {
        currentUrl = ""
        videoView?.release()
        // Keeps the views but drops the listener and context. The next prepareVideo can then load
        // any URL.
        playStateListener = null
        context = null
    }

    fun stopForUrl(url: String) {
        // Resets only if this URL is still the one loaded, so a stale caller cannot stop newer
        // playback.
        if(url == currentUrl) {
            reset()
        }
    }

    fun resume() {
        videoView?.resume()
    }
}
