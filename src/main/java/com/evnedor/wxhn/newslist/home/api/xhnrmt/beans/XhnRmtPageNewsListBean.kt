package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import com.squareup.moshi.Json

/**
 * A page of a channel built of modules (cards, banners, news).
 */
class XhnRmtPageNewsListBean : VocBaseResponse() {
    @Json(name = "data")
    var data: Data? = null

    data class Data(
        @Json(name = "modules") val modules: List<Module>? = null
    )
}
