/*
 * Describes one entry of a news feed as parsed from JSON, with each property bound to a snake_case
 * key through Moshi's @Json. Every property is nullable, so a response may leave out any key
 * without failing to parse. An item can hold further items of the same type in data, plus optional
 * sub-objects for live, video, topic, collection, recommended media and theme content. tid also
 * carries a Gson @SerializedName, so a Gson parse accepts either "tid" or "ID", while Moshi reads
 * only "tid". title, supportNumber and uiType are var, so they can be changed after parsing.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.evnedor.wxhn.newslist.home.views.theme.ThemeContentData
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi builds an adapter for this class from this annotation; when a key is absent the
 * constructor default applies, so isGoushou and isMore come out as "0", while an explicit JSON
 * null still yields null.
 */
@JsonClass(generateAdapter = true)
data class XhnRmtNewsItem(
    @Json(name = "ad_tag")
    val adTag: String?,
    @Json(name = "class_icon")
    val classIcon: String?,
    @Json(name = "class_id")
    val classId: String?,
    @Json(name = "class_name")
    val className: String?,
    @Json(name = "comment_number")
    val commentNumber: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "live")
    val live: Live?,
    @Json(name = "news_type")
    val newsType: String?,
    @Json(name = "picture_url")
    val pictureUrl: String?,
    @Json(name = "publish_time")
    val publishTime: Long?,
    @Json(name = "pushtime")
    val pushtime: Long?,
    @Json(name = "read_number")
    val readNumber: String?,
    @Json(name = "short_video")
    val shortVideo: List<Any>?,
    @Json(name = "support_number")
    var supportNumber: String?,
    @Json(name = "media_id")
    val mediaId: String?,
    @SerializedName(value = "tid", alternate = ["ID",])
    @Json(name = "tid")
    val tid: String?,
    @Json(name = "title")
    var title: String?,
    @Json(name = "title_tag")
    val titleTag: TitleTag?,
    @Json(name = "topic")
    val topic: Topic?,
    @Json(name = "ui_type")
    var uiType: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "video")
    val video: Video?,
    @Json(name = "tuji")
    val tuji: List<TuJi>?,
    @Json(name = "data")
    val data: List<XhnRmtNewsItem>?,
    @Json(name = "thumb_pictures")
    val thumbPictures:List<String>?,
    @Json(name = "jump_data")
    val jumpData: String?,
    @Json(name = "editor_text")
    val editorText: String?,
    //合辑
    @Json(name = "collection")
    val collection: Collection?,
    @Json(name = "collection_id")
    val collectionId: String?,
    @Json(name = "collection_title")
    val collectionTitle: String?,
    @Json(name = "collection_url")
    val collectionUrl: String?,
    @Json(name = "is_media")
    val isMedia: String?,
    @Json(name = "tag_type")
    val tagType: Int?,
    @Json(name = "is_goushou")
    val isGoushou: String? = "0",
    /*
    * 荐号模块数据
    * */
    @Json(name = "media")
    val media: XinHuNanHaoRecommendItem?,
    @Json(name = "is_more")
    val isMore: String? = "0",
    @Json(name = "more_url")
    val moreUrl: String? = "",
    /*
    *主题内容字段
    * */
    @Json(name = "theme")
    val theme: ThemeContentData?
)
