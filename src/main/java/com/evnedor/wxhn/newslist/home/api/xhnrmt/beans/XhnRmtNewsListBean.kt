/*
 * Read by NewsListWithBannerModel, where a null data counts as an empty page.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import com.squareup.moshi.Json

/**
 * A page of news items.
 */
class XhnRmtNewsListBean : VocBaseResponse() {
    @Json(name = "data")
    var data: List<XhnRmtNewsItem>? = null
}
