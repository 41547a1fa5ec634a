/*
 * Adapts the router's video player contract to one shared VideoPlayer. setup or setupWithParent
 * obtains the player and records context and parent, and bindVideo or updateVideo records the
 * video package. play then prepares and starts that package in the recorded parent. play returns
 * without effect if any of these is missing. stop and replay act only on this package's URL.
 */
package cn.com.elrotor.mobile.video

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.router.video.IVideoPlayerService
import cn.com.elrotor.mobile.common.router.video.OnClickShoucangListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoBackListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoCloseUpListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoCommentListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoContentListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoShareListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoSwitchListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoUserListener
import cn.com.elrotor.mobile.common.router.video.OnClickVideoZanListener
import cn.com.elrotor.mobile.common.router.video.VideoPlayListener
import cn.com.elrotor.mobile.video.view.PrepareView

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Registered with ARouter under this path, so callers obtain it through the router by path. It
 * plays its video on the shared VideoPlayer, in the parent it was set up with; the shared player
 * has no buttons, so the tap listeners, the favourite image and the witness details are not shown.
 */
@Route(path = "/video_player/service")
class VideoPlayerService : IVideoPlayerService {
    /**
     * Null until setup or setupWithParent runs; play, pause and resume do nothing while it is
     * null.
     */
    private var videoPlayer: VideoPlayer? = null
    /**
     * Set only by setupWithParent and cleared by stop; getParentView returns it as is.
     */
    private var parentView: View? = null
    private var context: Context? = null
    private var videoParent: ViewGroup? = null
    private var videoPackage: VideoPackage? = null
    private var videoPlayListener: VideoPlayListener? = null
    /**
     * Passed on to prepareVideo on each play; set by setup and setIsNewsDetail, but not by
     * setupWithParent.
     */
    private var isNewsDetail = false

    override fun bindVideo(
        videoPackage: VideoPackage, videoShareClickListener: OnClickVideoShareListener?,
        videoSwitchClickListener: OnClickVideoSwitchListener?,
        videoBackClickListener: OnClickVideoBackListener?,
        videoShouCangListener: OnClickShoucangListener?,
        onClickVideoCloseUpListener: OnClickVideoCloseUpListener?
    ) {
        // Only the package is kept; the next play or replay uses it.
        this.videoPackage = videoPackage
    }

    override fun setListeners(
        videoUserClickListener: OnClickVideoUserListener?,
        videoCommentClickListener: OnClickVideoCommentListener?,
        videoZanClickListener: OnClickVideoZanListener?,
        videoContentClickListener: OnClickVideoContentListener?,
        videoShareClickListener: OnClickVideoShareListener?
    ) {
    }

    /**
     * Changes where the next play puts the video without obtaining the shared player.
     */
    override fun attachParent(videoParent: ViewGroup) {
        this.videoParent = videoParent
    }

    /**
     * The activity becomes the context for the next play's PrepareView and prepareVideo.
     */
    override fun attachActivity(activity: Activity) {
        context = activity
    }

    /**
     * Only stored here; it is attached to the shared player at the next play.
     */
    override fun setVideoPlayListener(videoPlayListener: VideoPlayListener) {
        this.videoPlayListener = videoPlayListener
    }

    override fun setFavImage(favImage: Int) {
    }

    override fun setup(context: Context?, parent: ViewGroup, isNewsDetail: Boolean) {
        videoPlayer = VideoPlayer.getInstance()
        this.context = context
        videoParent = parent
        this.isNewsDetail = isNewsDetail
    }

    /**
     * Unlike setup, this also sets parentView and leaves isNewsDetail unchanged.
     */
    override fun setupWithParent(context: Context?, parent: ViewGroup) {
        videoPlayer = VideoPlayer.getInstance()
        this.context = context
        videoParent = parent
        parentView = parent
    }

    /**
     * Only the package is used; the id, count, location and top bar values are ignored.
     */
    override fun updateVideo(
        videoPackage: VideoPackage,
        witnessId: String,
        fileChattingId: String?,
        zanCount: String,
        location: String,
        showTopbar: Boolean
    ) {
        this.videoPackage = videoPackage
    }

    override fun play() {
        // Each missing value ends play silently, for example a call before any bindVideo or
        // updateVideo.
        val context = context ?: return
        val videoPackage = videoPackage ?: return
        val parent = videoParent ?: return
        // Without a listener the shared player's state listener is not replaced by this call.
        videoPlayListener?.let { listener ->
            videoPlayer?.setPlayStateListener(object : SimpleVideoPlayStateListener() {
                override fun onIdle() = listener.onIdle()
                override fun onPreparing() = listener.onPreparing()
                override fun onPrepared() = listener.onPrepared()
                override fun onPlaying() = listener.onPlaying()
                override fun pause() = listener.pause()
                override fun onCompletion() = listener.onCompletion()
            })
        }
        // A new PrepareView is built for each play and filled from the current package.
        val prepareView = PrepareView(context).apply { setPreData(videoPackage) }
        // Playback starts only when prepareVideo reports true; a null player gives null, so
        // nothing starts.
        if (videoPlayer?.prepareVideo(context, videoPackage, prepareView, parent, false, isNewsDetail) == true) {
            videoPlayer?.start()
        }
    }

    override fun replay() {
        // Stops this package's URL before playing again so playback starts over from preparation.
        videoPackage?.let { videoPlayer?.stopForUrl(it.video.url) }
        play()
    }

    override fun pause() {
        videoPlayer?.pause()
    }

    override fun resume() {
        videoPlayer?.resume()
    }

    override fun stop() {
        // The shared player may be playing another page's video by now; only this one is stopped.
        videoPackage?.let { videoPlayer?.stopForUrl(it.video.url) }
        // After stop, getParentView returns null until setupWithParent runs again.
        parentView = null
    }

    override fun setIsNewsDetail(isNewsDetail: Boolean) {
        this.isNewsDetail = isNewsDetail
    }

    /**
     * Does nothing; setup and setupWithParent do the work.
     */
    override fun init(context: Context?) {
    }

    override fun getPlayerView(): View {
        // The shared player's video view. This throws before the first play.
        return videoPlayer!!.getVideoView()!!
    }

    override fun isPlaying(): Boolean {
        // Throws before setup or setupWithParent has obtained the shared player.
        return videoPlayer!!.isPlaying()
    }

    override fun getParentView(): View? {
        return parentView
    }

    /**
     * Does nothing; the value is not stored or used.
     */
    override fun setIsZhuanti(isZhuanti: Boolean) {
    }
}
