package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * The video of a news item, in the shape VideoPackage reads: title, cover, the short preview
 * (mini_url) and its streams.
 */
data class Video(
    @Json(name = "title") val title: String? = null,
    @Json(name = "cover") val cover: String? = null,
    @Json(name = "mini_url") val miniUrl: String? = null,
    @Json(name = "videos") val videos: List<VideoStream>? = null
) {
    /**
     * One stream: its url, definition and length in seconds.
     */
    data class VideoStream(
        @Json(name = "url") val url: String? = null,
        @Json(name = "definition") val definition: String? = null,
        @Json(name = "duration") val duration: Double? = null
    )
}
