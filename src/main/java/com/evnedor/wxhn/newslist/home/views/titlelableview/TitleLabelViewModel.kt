package com.evnedor.wxhn.newslist.home.views.titlelableview

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * The label row of an AI-refreshed list, with its picture and time.
 */
class TitleLabelViewModel : BaseViewModel() {
    var title: String? = null
    var pictureUrl: String? = null
    var PublishTime: Long = 0L
}
