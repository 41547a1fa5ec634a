package cn.com.elrotor.mobile.xhnmedia.witness.home

import androidx.fragment.app.Fragment

/**
 * A media tab page: the eyewitness (目击者) page. Its content belongs to the media module, which is not part of this code.
 */
class WitnessHomeFragment : Fragment()
