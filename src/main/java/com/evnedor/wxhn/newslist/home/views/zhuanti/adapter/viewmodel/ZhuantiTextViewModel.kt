package com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * A news row of a topic or collection card, with the list item it opens as (viewModel) and whether
 * it is the card's first or last row.
 */
class ZhuantiTextViewModel : BaseViewModel() {
    var tid: String? = null
    var class_id: String = ""
    var class_name: String? = null
    var news_type: String? = null
    var picture_url: String? = null
    val title = StringBuilder()
    var publish_time: Long = 0L
    var viewModel: BaseViewModel? = null
    var isFirstModel: Boolean = false
    var isLastModel: Boolean = false
}
