package com.evnedor.wxhn.newslist.home.views.zhuanti.kuaisuzhuanti

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiCollection
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTopic

/**
 * The quick topic card (快速专题): its title and the rows of its news.
 */
class ZhuantiQuickViewModel : BaseViewModel() {
    var picture_url: String? = null
    var news_type: String? = null
    val title = StringBuilder()
    var tid: String? = null
    var class_id: String = ""
    val collection = ZhuantiCollection()
    val topic = ZhuantiTopic()
}
