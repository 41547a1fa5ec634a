package com.evnedor.wxhn.newslist.home.views.listcard

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * A list card (cardType 28: the 24-hour list, 32: the city list, with its city in record and its
 * line tag_url): title, title picture and news.
 */
class ListcardViewModel : BaseViewModel() {
    var BGPic: String? = null
    var cardType: Int = 0
    var title: String? = null
    val newsList: MutableList<ListcardItemViewModel> = mutableListOf()
    var record: String? = null
    var tag_url: String? = null
}
