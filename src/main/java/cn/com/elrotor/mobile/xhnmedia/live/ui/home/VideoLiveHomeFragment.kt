package cn.com.elrotor.mobile.xhnmedia.live.ui.home

import androidx.fragment.app.Fragment

/**
 * A media tab page: the live videos page (直播). Its content belongs to the media module, which is not part of this code.
 */
class VideoLiveHomeFragment : Fragment()
