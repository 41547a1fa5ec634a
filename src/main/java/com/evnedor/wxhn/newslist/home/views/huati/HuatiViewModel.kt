package com.evnedor.wxhn.newslist.home.views.huati

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * A topic to talk about (话题): its title, picture and how many take part.
 */
class HuatiViewModel : BaseViewModel() {
    var title: String? = null
    var pictureUrl: String? = null
    var joinNumber: String? = null
}
