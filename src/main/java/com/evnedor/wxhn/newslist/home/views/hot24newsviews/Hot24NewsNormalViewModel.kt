/*
 * Read by Hot24NewsNormalView together with its inherited router. A null or empty pictureUrl drops
 * the picture and lets the text fill the row.
 */
package com.evnedor.wxhn.newslist.home.views.hot24newsviews

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel

/**
 * 24小时的一条新闻: its title, picture and bottom line.
 */
class Hot24NewsNormalViewModel : BaseViewModel() {
    var title: String? = null
    var pictureUrl: String? = null
    var commonBottomViewModel: CommonBottomViewModel? = null
}
