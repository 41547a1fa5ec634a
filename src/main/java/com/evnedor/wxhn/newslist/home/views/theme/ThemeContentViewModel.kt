/*
 * Holds one theme section's url, title, picture, subtitle, comments and news list, all mutable and
 * starting empty.
 */
package com.evnedor.wxhn.newslist.home.views.theme

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment

class ThemeContentViewModel : BaseViewModel() {
    var url: String? = ""
    var title: String? = ""
    var picture: String? = ""
    var subtitle: String? = ""
    var comments: ArrayList<Comment> = ArrayList()
    var newsList: ArrayList<ThemeNewsModel> = ArrayList()
}
