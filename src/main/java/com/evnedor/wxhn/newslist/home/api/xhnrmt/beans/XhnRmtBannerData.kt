package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * The news of a banner module; display type 4 is the large banner.
 */
data class XhnRmtBannerData(
    @Json(name = "news_list") val newsList: List<XhnRmtNewsItem>? = null,
    @Json(name = "display_type") val displayType: Int? = null
)
