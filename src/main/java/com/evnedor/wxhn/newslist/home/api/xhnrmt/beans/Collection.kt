package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * The videos of a video collection (合集) item, with its layout, count and cover pictures.
 */
data class Collection(
    @Json(name = "ui_type") val uiType: String? = null,
    @Json(name = "count") val count: Int? = null,
    @Json(name = "images") val images: List<String>? = null,
    @Json(name = "items") val items: List<XhnRmtNewsItem> = emptyList()
)
