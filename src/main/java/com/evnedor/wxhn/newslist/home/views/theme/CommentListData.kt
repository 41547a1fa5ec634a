/*
 * Holds one comment record parsed from JSON by Moshi, and maps the source's mixed-case keys (such
 * as AddTime, Content, ID, NewsID and UserID) onto Kotlin properties without checking or changing
 * any value.
 */
package com.evnedor.wxhn.newslist.home.views.theme

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi generates this adapter at compile time. Every property is
 * non-null and has no default, so a missing or null key makes parsing throw. The List<Any> fields
 * hold Moshi's untyped values, such as maps, strings and doubles.
 */
@JsonClass(generateAdapter = true)
data class CommentListData(
    @Json(
        name = "AddTime"
    )
    var addTime: Int,
    @Json(
        name = "address"
    )
    var address: String,
    @Json(
        name = "avatar"
    )
    var avatar: String,
    @Json(
        name = "Content"
    )
    var content: String,
    @Json(
        name = "digest"
    )
    var digest: Int,
    @Json(
        name = "ID"
    )
    var iD: String,
    @Json(
        name = "imgs"
    )
    var imgs: List<Any>,
    @Json(
        name = "is_media"
    )
    var isMedia: Int,
    @Json(
        name = "location"
    )
    var location: String,
    @Json(
        name = "NewsID"
    )
    var newsID: String,
    @Json(
        name = "reply"
    )
    var reply: List<Any>,
    @Json(
        name = "reply_num"
    )
    var replyNum: Int,
    @Json(
        name = "score"
    )
    var score: Int,
    @Json(
        name = "thumb_imgs"
    )
    var thumbImgs: List<Any>,
    @Json(
        name = "update_time"
    )
    var updateTime: Int,
    @Json(
        name = "upvote"
    )
    var upvote: Int,
    @Json(
        name = "UserID"
    )
    var userID: String,
    @Json(
        name = "UserName"
    )
    var userName: String
)
