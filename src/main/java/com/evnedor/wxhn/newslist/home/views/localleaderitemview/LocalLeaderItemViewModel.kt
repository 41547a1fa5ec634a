package com.evnedor.wxhn.newslist.home.views.localleaderitemview

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * A news of a local leader, with its channel, counts and whether it is the last of its list.
 */
class LocalLeaderItemViewModel : BaseViewModel() {
    var title: String? = null
    var pictureUrl: String? = null
    var className: String? = null
    var commentNumber: String? = null
    var readNumber: String? = null
    var showInfo: Boolean = false
    var isLast: Boolean = false
}
