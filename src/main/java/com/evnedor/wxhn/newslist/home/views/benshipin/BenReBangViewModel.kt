package com.evnedor.wxhn.newslist.home.views.benshipin

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import com.evnedor.wxhn.newslist.home.views.gcdt.GcdtItemViewModel

/**
 * The hot list card (热榜) that shows the key news in the Ben video build.
 */
class BenReBangViewModel : BaseViewModel() {
    var title: String? = null
    var description: String? = null
    val list: MutableList<GcdtItemViewModel> = mutableListOf()
}
