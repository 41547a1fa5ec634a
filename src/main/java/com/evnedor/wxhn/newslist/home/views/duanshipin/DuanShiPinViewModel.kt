package com.evnedor.wxhn.newslist.home.views.duanshipin

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.beans.Witness

/**
 * The short-video card: its title (shown when showTitle), text, lock, count and videos.
 */
class DuanShiPinViewModel : BaseViewModel() {
    var id: String? = null
    var title: String? = null
    var content: String? = null
    var lock: Boolean? = null
    var showTitle: Boolean? = null
    var newsCount: Int? = null
    val witnesses: MutableList<Witness> = mutableListOf()
}
