package com.evnedor.wxhn.newslist.home.views.ad

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * An ad in a list: its title, picture and mark.
 */
class AdViewModel : BaseViewModel() {
    var title: String? = null
    var pictureUrl: String? = null
    var adTag: String? = null
}
