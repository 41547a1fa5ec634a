package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * The news of a key-news module (核心要闻), with its title and description.
 */
data class HeXinYaoWenData(
    @Json(name = "news_list") val newsList: List<XhnRmtNewsItem>? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null
)
