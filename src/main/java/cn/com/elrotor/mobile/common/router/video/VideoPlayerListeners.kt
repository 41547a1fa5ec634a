package cn.com.elrotor.mobile.common.router.video

/**
 * The taps a video page can listen to, handed to IVideoPlayerService.
 */
interface OnClickVideoShareListener
interface OnClickVideoSwitchListener
interface OnClickVideoBackListener
interface OnClickShoucangListener
interface OnClickVideoCloseUpListener
interface OnClickVideoUserListener
interface OnClickVideoCommentListener
interface OnClickVideoZanListener
interface OnClickVideoContentListener

/**
 * The play states of the video an IVideoPlayerService plays.
 */
interface VideoPlayListener : VideoPlayStateListener
