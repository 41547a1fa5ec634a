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

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * Registered with ARouter under this path, so callers obtain it through the router by path.
 */
@Route(path = "/video_player/service")
class VideoPlayerService : IVideoPlayerService {
    /**
     * The player is null until setup or setupWithParent is called. Until then the forwarding calls
     * do nothing, while getPlayerView and isPlaying throw.
     */
    private var videoPlayer: VideoPlayer? = null
    private var parentView: View? = null

    override fun bindVideo(
        videoPackage: VideoPackage, videoShareClickListener: OnClickVideoShareListener?,
        videoSwitchClickListener: OnClickVideoSwitchListener?,
        videoBackClickListener: OnClickVideoBackListener?,
        videoShouCangListener: OnClickShoucangListener?,
        onClickVideoCloseUpListener: OnClickVideoCloseUpListener?
    ) {
        videoPlayer?.bindVideo(
            videoPackage, videoShareClickListener, videoSwitchClickListener, videoBackClickListener,
            videoShouCangListener, onClickVideoCloseUpListener
        )
    }

    override fun setListeners(
        videoUserClickListener: OnClickVideoUserListener?,
        videoCommentClickListener: OnClickVideoCommentListener?,
        videoZanClickListener: OnClickVideoZanListener?,
        videoContentClickListener: OnClickVideoContentListener?,
        videoShareClickListener: OnClickVideoShareListener?
    ) {
        videoPlayer?.setListeners(
            videoUserClickListener,
            videoCommentClickListener,
            videoZanClickListener,
            videoContentClickListener,
            videoShareClickListener
        )
    }

    override fun attachParent(videoParent: ViewGroup) {
        videoPlayer?.attachParent(videoParent)
    }

    override fun attachActivity(activity: Activity) {
        videoPlayer?.attachActivity(activity)
    }

    override fun setVideoPlayListener(videoPlayListener: VideoPlayListener) {
        videoPlayer?.setVideoPlayListener(videoPlayListener)
    }

    override fun setFavImage(favImage: Int) {
        videoPlayer?.setFavImage(favImage)
    }

    /**
     * Each call replaces the player. parentView is not touched, so getParentView keeps returning
     * whatever setupWithParent last recorded.
     */
    override fun setup(context: Context?, parent: ViewGroup, isNewsDetail: Boolean) {
        videoPlayer = VideoPlayer(context, parent, isNewsDetail)
    }

    override fun setupWithParent(context: Context?, parent: ViewGroup) {
        videoPlayer = VideoPlayer(context, parent)
        // The parent is kept so that getParentView can return it until stop clears it.
        parentView = parent
    }

    override fun updateVideo(
        videoPackage: VideoPackage,
        witnessId: String,
        fileChattingId: String?,
        zanCount: String,
        location: String,
        showTopbar: Boolean
    ) {
        videoPlayer?.updateVideo(
            videoPackage,
            witnessId,
            fileChattingId,
            zanCount,
            location,
            showTopbar
        )
    }

    override fun play() {
        videoPlayer?.play()
    }

    override fun replay() {
        videoPlayer?.replay()
    }

    override fun pause() {
        videoPlayer?.pause()
    }

    override fun resume() {
        videoPlayer?.resume()
    }

    override fun stop() {
        videoPlayer?.stop()
        // Only the parent is cleared. videoPlayer is kept, so later play or replay calls still
        // reach it.
        parentView = null
    }

    override fun setIsNewsDetail(isNewsDetail: Boolean) {
        videoPlayer?.setIsNewsDetail(isNewsDetail)
    }

    /**
     * Nothing is done here. The player is created in setup or setupWithParent instead.
     */
    override fun init(context: Context?) {
    }

    override fun getPlayerView(): View {
        // The player itself is the view. This throws if called before either setup method.
        return videoPlayer!!
    }

    override fun isPlaying(): Boolean {
        return videoPlayer!!.isPlaying()
    }

    override fun getParentView(): View? {
        return parentView
    }

    override fun setIsZhuanti(isZhuanti: Boolean) {
        videoPlayer?.setIsZhuanti(isZhuanti)
    }
}
