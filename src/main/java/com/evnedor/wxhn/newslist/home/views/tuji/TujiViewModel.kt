package com.evnedor.wxhn.newslist.home.views.tuji

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel

/**
 * A gallery (图集) with its first three pictures, in one of two layouts (randomStyle).
 */
class TujiViewModel : BaseViewModel() {
    var tid: String? = null
    var className: String? = null
    var title: String? = null
    var picture1: String? = null
    var picture2: String? = null
    var picture3: String? = null
    var randomStyle: Boolean = false
    var commentNumber: String? = null
    var commonBottomViewModel: CommonBottomViewModel? = null
}
