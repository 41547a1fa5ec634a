package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonClass

/**
 * The short videos of a short-video module (read by XhnRmtDuanShiPinDataJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class XhnRmtDuanShiPinData(
    val data: List<DuanShiPinData>?,
    val classId: List<Any>?,
    val showNum: Int?,
    val scheme: String?,
    val collection_id: List<String>?,
    val collectionTitle: String?,
    val collectionUrl: String?,
    val showVideoTitle: String?
)
