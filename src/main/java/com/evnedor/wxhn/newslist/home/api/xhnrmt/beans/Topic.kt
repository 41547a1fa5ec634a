package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * The news of a topic (专题) item, with its layout and its count of news.
 */
data class Topic(
    @Json(name = "ui_type") val uiType: String? = null,
    @Json(name = "count") val count: Int? = null,
    @Json(name = "items") val items: List<XhnRmtNewsItem> = emptyList()
)
