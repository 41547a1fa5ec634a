package com.evnedor.wxhn.newslist.home.views.nopicturenews

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel

/**
 * A news row without a picture.
 */
class NoPictureViewModel : BaseViewModel() {
    var tid: String? = null
    var classId: String? = null
    var title: String? = null
    var pictureUrl: String? = null
    var showPicture: Int = 0
    var publishTime: Long = 0L
    var editorText: String? = null
    var liveStatus: String? = null
    var videoDuration: String? = null
    var commonBottomViewModel: CommonBottomViewModel? = null
}
