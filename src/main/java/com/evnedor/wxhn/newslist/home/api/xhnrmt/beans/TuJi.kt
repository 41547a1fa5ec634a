package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * One picture of a gallery (图集) item.
 */
data class TuJi(
    @Json(name = "picture_url") val pictureUrl: String? = null
)
