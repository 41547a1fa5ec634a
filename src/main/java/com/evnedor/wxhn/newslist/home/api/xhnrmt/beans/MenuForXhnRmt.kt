package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * A sub-menu of a channel.
 */
data class MenuForXhnRmt(
    @Json(name = "is_atlas") val isAtlas: Int? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "class_id") val classId: String? = null,
    @Json(name = "pic") val pic: String? = null,
    @Json(name = "top_pic") val topPic: String? = null
)
