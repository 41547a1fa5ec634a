package com.evnedor.wxhn.newslist.newslistfragment.views.editorbanner

import android.text.SpannableStringBuilder
import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * One news of an editors' card: its (tagged) title, picture, channel and where it leads.
 */
class EditorBannerItemViewModel : BaseViewModel() {
    val title = SpannableStringBuilder()
    var picUrl: String? = null
    var newsId: String? = null
    var classCn: String? = null
    var tag: String? = null
    var location: String? = null
    var replyNumber: String? = null
}
