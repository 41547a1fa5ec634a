package cn.com.elrotor.mobile.xhnnews.detail.bean

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsItem

/** The news related to a news. */
class NewsRelatedForRmt : VocBaseResponse() {
    var data: List<XhnRmtNewsItem>? = null
}
