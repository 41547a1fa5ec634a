/*
 * Contract only, with no code: an ARouter IProvider, so callers fetch one implementation by path
 * and drive it through these calls. bindVideo takes the video package together with five tap
 * listeners, and setListeners takes five more; the share listener appears in both. Each listener
 * parameter is nullable, so a caller passes only the ones it has.
 */
package cn.com.elrotor.mobile.common.router.video

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import cn.com.elrotor.mobile.common.beans.VideoPackage

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * A video player for a page, fetched by route path ("/video_player/service"): set it up in a
 * parent view, bind the video, then play, pause, resume, replay or stop it.
 */
interface IVideoPlayerService : IProvider {
    fun bindVideo(
        videoPackage: VideoPackage, videoShareClickListener: OnClickVideoShareListener?,
        videoSwitchClickListener: OnClickVideoSwitchListener?,
        videoBackClickListener: OnClickVideoBackListener?,
        videoShouCangListener: OnClickShoucangListener?,
        onClickVideoCloseUpListener: OnClickVideoCloseUpListener?
    )

    fun setListeners(
        videoUserClickListener: OnClickVideoUserListener?,
        videoCommentClickListener: OnClickVideoCommentListener?,
        videoZanClickListener: OnClickVideoZanListener?,
        videoContentClickListener: OnClickVideoContentListener?,
        videoShareClickListener: OnClickVideoShareListener?
    )

    fun attachParent(videoParent: ViewGroup)
    fun attachActivity(activity: Activity)
    fun setVideoPlayListener(videoPlayListener: VideoPlayListener)
    fun setFavImage(favImage: Int)
    fun setup(context: Context?, parent: ViewGroup, isNewsDetail: Boolean)
    fun setupWithParent(context: Context?, parent: ViewGroup)
    /**
     * witnessId, zanCount and location are non-null strings, while fileChattingId alone may be
     * null.
     */
    fun updateVideo(
        videoPackage: VideoPackage, witnessId: String, fileChattingId: String?, zanCount: String,
        location: String, showTopbar: Boolean
    )

    fun play()
    fun replay()
    fun pause()
    fun resume()
    fun stop()
    fun setIsNewsDetail(isNewsDetail: Boolean)
    /**
     * getPlayerView always returns a view, while getParentView may return null.
     */
    fun getPlayerView(): View
    fun isPlaying(): Boolean
    fun getParentView(): View?
    fun setIsZhuanti(isZhuanti: Boolean)
}
