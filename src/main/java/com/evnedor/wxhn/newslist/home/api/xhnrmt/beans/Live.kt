package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * The live broadcast of a news item: its kind (type 1 shows as a picture), its status (2: live
 * now), cover and stream.
 */
data class Live(
    @Json(name = "type") val type: Int? = null,
    @Json(name = "status") val status: Int? = null,
    @Json(name = "cover") val cover: String? = null,
    @Json(name = "url") val url: String? = null
)
