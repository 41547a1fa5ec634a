package com.evnedor.wxhn.newslist.home.views.gcdt

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * One news of a key-news card: its title.
 */
class GcdtItemViewModel : BaseViewModel() {
    var title: String? = null
}
