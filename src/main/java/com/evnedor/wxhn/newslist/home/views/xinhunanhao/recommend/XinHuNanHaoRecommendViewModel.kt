package com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * The recommended-accounts card: its title, accounts and link to more.
 */
class XinHuNanHaoRecommendViewModel : BaseViewModel() {
    var title: String? = null
    var moreInfo: String? = null
    val items: MutableList<XinHuNanHaoRecommendItemViewModel> = mutableListOf()
}
