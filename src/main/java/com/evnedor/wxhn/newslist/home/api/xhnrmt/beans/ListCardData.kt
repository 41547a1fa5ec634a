package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * The news of a card module (list card, editors' card, city card, selection 精选), with the card's
 * title picture, style, picture, ids, tab and small-card flag.
 */
data class ListCardData(
    @Json(name = "news_list") val newsList: List<XhnRmtNewsItem>? = null,
    @Json(name = "title_pic") val titlePic: String? = null,
    @Json(name = "style") val style: String? = null,
    @Json(name = "ypic") val ypic: String? = null,
    @Json(name = "ids") val ids: List<Any>? = null,
    @Json(name = "tab") val tab: String? = null,
    @Json(name = "small_card") val smallCard: Int? = null
)
