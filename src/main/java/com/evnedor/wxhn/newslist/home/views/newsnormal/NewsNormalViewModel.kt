package com.evnedor.wxhn.newslist.home.views.newsnormal

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel

/**
 * A normal news row: its title, its picture when showPicture is 1, its time, editor's note, live
 * status, video length and bottom line.
 */
class NewsNormalViewModel : BaseViewModel() {
    var tid: String? = null
    var classId: String? = null
    var title: String? = null
    var pictureUrl: String? = null
    var showPicture: Int = 1
    var publishTime: Long = 0L
    var editorText: String? = null
    var liveStatus: String? = null
    var videoDuration: String? = null
    var commonBottomViewModel: CommonBottomViewModel? = null
}
