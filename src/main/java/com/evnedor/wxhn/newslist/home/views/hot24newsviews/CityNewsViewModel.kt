/*
 * Read by CityNewsView together with the router it inherits. A null or empty pictureUrl leaves the
 * row without a picture.
 */
package com.evnedor.wxhn.newslist.home.views.hot24newsviews

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel

/**
 * 市州的一条新闻: its title, picture and bottom line.
 */
class CityNewsViewModel : BaseViewModel() {
    var title: String? = null
    var pictureUrl: String? = null
    var commonBottomViewModel: CommonBottomViewModel? = null
}
