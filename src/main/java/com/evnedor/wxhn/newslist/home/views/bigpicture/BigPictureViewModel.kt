package com.evnedor.wxhn.newslist.home.views.bigpicture

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel

/**
 * A news with one big picture (also a live broadcast or a video shown as a picture).
 */
class BigPictureViewModel : BaseViewModel() {
    var tid: String? = null
    var title: String? = null
    var pictureUrl: String? = null
    var liveStatus: String? = null
    var isVideo: Boolean = false
    var commonBottomViewModel: CommonBottomViewModel? = null
}
