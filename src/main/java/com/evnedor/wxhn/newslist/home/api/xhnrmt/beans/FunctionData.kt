/*
 * Moshi reads a function module's entrances here, each field from its snake-case key and null when
 * the key is absent.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * The entrances of a function module (the icons under the banner).
 */
data class FunctionData(
    @Json(name = "entrances") val entrances: List<Entrance>? = null
) {
    /**
     * One entrance: its id, news type, url, title, picture and class id.
     */
    data class Entrance(
        @Json(name = "id") val id: String? = null,
        @Json(name = "news_type") val newsType: String? = null,
        @Json(name = "url") val url: String? = null,
        @Json(name = "title") val title: String? = null,
        @Json(name = "pic") val pic: String? = null,
        @Json(name = "class_id") val classId: String? = null
    )
}
