package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import com.squareup.moshi.Json

/**
 * The channels of the news tab, in their order.
 */
class XhnRmtChannelListBean : VocBaseResponse() {
    @Json(name = "data")
    var data: List<Channel>? = null

    /**
     * A channel: its id and name, the class its news come from, its kind (class_type: a web page
     * "url" with its url, or a list) and the channel its sub-channel tags belong to.
     */
    data class Channel(
        @Json(name = "id") val id: String = "",
        @Json(name = "title") val title: String? = null,
        @Json(name = "class_id") val classId: String? = null,
        @Json(name = "class_type") val classType: String = "",
        @Json(name = "url") val url: String? = null,
        @Json(name = "channel_id") val channelId: String? = null
    )
}
