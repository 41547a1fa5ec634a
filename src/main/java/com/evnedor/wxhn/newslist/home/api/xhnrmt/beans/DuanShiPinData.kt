package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * One short video of a short-video module.
 */
data class DuanShiPinData(
    @Json(name = "id") val id: String? = null,
    @Json(name = "addtime") val addtime: String? = null,
    @Json(name = "avator") val avator: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "picture") val picture: String? = null,
    @Json(name = "classid") val classid: String? = null,
    @Json(name = "classname") val classname: String? = null,
    @Json(name = "comment") val comment: String? = null,
    @Json(name = "content") val content: String? = null,
    @Json(name = "is_vip") val is_vip: String? = null,
    @Json(name = "is_jing") val is_jing: String? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "userid") val userid: String? = null,
    @Json(name = "username") val username: String? = null,
    @Json(name = "upvote") val upvote: String? = null,
    @Json(name = "publish_time") val publishTime: Long? = null,
    @Json(name = "video") val video: String? = null,
    @Json(name = "is_top") val is_top: String? = null,
    @Json(name = "class_ids") val class_ids: String? = null,
    @Json(name = "order") val order: String? = null,
    @Json(name = "duration") val duration: Int? = null
)
