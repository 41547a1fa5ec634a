package cn.com.elrotor.mobile.xhnmedia.video

import androidx.fragment.app.Fragment

/**
 * A media tab page: the videos page (视频). Its content belongs to the media module, which is not part of this code.
 */
class VideoFragment : Fragment()
