/*
 * Moshi models of the news detail response: a VocBaseResponse whose data is one
 * NewsDetailDataForRmt. Snake-case JSON keys are mapped through @Json, and the other fields by
 * name. Every field is nullable and defaults to null, so a missing key leaves it null.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import com.squareup.moshi.Json

/**
 * A news' detail: its text (content and content_text Base64-encoded), the counts and switches of
 * its page, and what it shows with it (video, pictures, audio, topics, ads, account, topic tag).
 */
class NewsDetailBeanForRmt : VocBaseResponse() {
    var data: NewsDetailDataForRmt? = null
}

class NewsDetailDataForRmt {
    var id: String? = null
    @Json(name = "class_id") var classId: String? = null
    var description: String? = null
    @Json(name = "is_store") var isStore: Int? = null
    @Json(name = "css_type") var cssType: Int? = null
    var title: String? = null
    @Json(name = "share_desc") var shareDesc: String? = null
    @Json(name = "share_img") var shareImg: String? = null
    @Json(name = "channel_id") var channelId: String? = null
    @Json(name = "channel_type") var channelType: String? = null
    @Json(name = "channel_name") var channelName: String? = null
    @Json(name = "icon_like") var iconLike: String? = null
    @Json(name = "icon_liked") var iconLiked: String? = null
    var content: String? = null
    @Json(name = "content_text") var contentText: String? = null
    var editor: String? = null
    var author: String? = null
    @Json(name = "publish_time") var publishTime: Long? = null
    @Json(name = "class_cn") var classCn: String? = null
    var url: String? = null
    var video: Video? = null
    var pic: String? = null
    var hits: Int? = null
    var reply: Int? = null
    var zan: Int? = null
    /**
     * Kotlin would name the setter of an is-prefixed property setReply; JvmName makes it
     * setIsReply for Java callers.
     */
    @Json(name = "is_reply") @set:JvmName("setIsReply") var isReply: Int? = null
    @Json(name = "is_support") var isSupport: Int? = null
    @Json(name = "is_goushou") var isGoushou: Int? = null
    /**
     * List<Any> leaves these arrays as Moshi's generic values (maps, lists, strings, numbers,
     * booleans) with no typed model.
     */
    var tuji: List<Any>? = null
    var img: List<Any>? = null
    var audio: List<Any>? = null
    @Json(name = "content_video") var contentVideo: List<Any>? = null
    var huati: List<Any>? = null
    @Json(name = "ad_img") var adImg: List<Any>? = null
    @Json(name = "editor_text") var editorText: String? = null
    @Json(name = "is_media") var isMedia: Int? = null
    var media: Media? = null
    @Json(name = "is_topic") var isTopic: Int? = null
    var topic: Topic? = null
}
