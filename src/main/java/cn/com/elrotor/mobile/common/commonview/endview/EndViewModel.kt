package cn.com.elrotor.mobile.common.commonview.endview

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * The end of a list.
 */
class EndViewModel : BaseViewModel()
