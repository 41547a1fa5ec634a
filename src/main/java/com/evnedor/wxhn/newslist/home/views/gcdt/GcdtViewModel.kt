package com.evnedor.wxhn.newslist.home.views.gcdt

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * The key-news card (核心要闻): its title, description and news; its router holds all their ids.
 */
class GcdtViewModel : BaseViewModel() {
    var title: String? = null
    var description: String? = null
    val list: MutableList<GcdtItemViewModel> = mutableListOf()
}
