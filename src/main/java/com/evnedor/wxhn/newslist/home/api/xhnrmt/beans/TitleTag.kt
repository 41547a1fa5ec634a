package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * The tags around a news title: the words before, within and after it, and a named tag of a kind
 * (type) with its tag words.
 */
data class TitleTag(
    @Json(name = "start_tag") val startTag: String? = null,
    @Json(name = "middle_tag") val middleTag: String? = null,
    @Json(name = "end_tag") val endTag: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "tags") val tags: List<String>? = null
)
