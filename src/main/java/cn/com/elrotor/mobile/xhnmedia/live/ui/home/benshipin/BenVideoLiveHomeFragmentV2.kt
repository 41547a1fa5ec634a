package cn.com.elrotor.mobile.xhnmedia.live.ui.home.benshipin

import androidx.fragment.app.Fragment

/**
 * A media tab page: the live videos page of the other back-end's short-video navigation. Its content belongs to the media module, which is not part of this code.
 */
class BenVideoLiveHomeFragmentV2 : Fragment()
