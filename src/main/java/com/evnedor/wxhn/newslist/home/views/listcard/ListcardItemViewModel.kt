package com.evnedor.wxhn.newslist.home.views.listcard

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * One news of a list card, with its place in the card.
 */
class ListcardItemViewModel : BaseViewModel() {
    var index: Int = 0
    var cardType: Int = 0
    var title: String? = null
}
