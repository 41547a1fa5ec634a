package com.evnedor.wxhn.newslist.home.views.toppic

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel

/**
 * 置顶的大图新闻: its title, picture and bottom line.
 */
class TopPicViewModel : BaseViewModel() {
    var title: String? = null
    var pictureUrl: String? = null
    var commonBottomViewModel: CommonBottomViewModel? = null
}
