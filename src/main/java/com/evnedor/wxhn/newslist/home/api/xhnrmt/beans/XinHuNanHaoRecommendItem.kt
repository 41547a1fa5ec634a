package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * A Xinhunan account (新湖南号): the publisher of a media news item.
 */
data class XinHuNanHaoRecommendItem(
    @Json(name = "id") val id: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "style") val style: String? = null
)
