/*
 * Models a paged news-list response as Moshi-annotated Kotlin classes. The outer response carries
 * a Data payload, which groups several lists of NewsItem entries together with Menu, Gcdt and
 * paging fields. Each @Json(name) maps a JSON key to a property, so a property's name can differ
 * from its key, and the generated adapters read and write through that mapping. The nested types
 * refer to each other: BaseNewsItem holds child NewsItem lists and a single jumpdata NewsItem, and
 * TujiItem is the element type of its tuji list. Properties are vars with defaults, so a missing
 * key leaves the default in place.
 */
package cn.com.elrotor.mobile.common.beans

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import com.google.gson.JsonElement
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * NewsListBeanKt is not a data class, so two instances are equal only when they are the same
 * object. Its own fields are declared in the body, not the constructor, and the rest of the
 * response shape comes from VocBaseResponse.
 */
@JsonClass(generateAdapter = true)
class NewsListBeanKt : VocBaseResponse() {

    /**
     * This stays null when the response has no "data" key, so callers must reach the lists through
     * safe calls, for example data?.value.
     */
    @Json(name = "data")
    var data: Data? = null

    @Json(name = "desc")
    var desc: String? = null

    @Json(name = "rtime")
    var rtime: Int? = null

    /**
     * Menu property names match their JSON keys exactly, capitals included, and every one of them
     * is a nullable String.
     */
    @JsonClass(generateAdapter = true)
    data class Menu(
        @Json(name = "IsAtlas")
        var IsAtlas: String? = null,
        @Json(name = "Url")
        var Url: String? = null,
        @Json(name = "Title")
        var Title: String? = null,
        @Json(name = "ID")
        var ID: String? = null,
        @Json(name = "ClassID")
        var ClassID: String? = null,
        @Json(name = "pic")
        var pic: String? = null,
        @Json(name = "toppic")
        var toppic: String? = null

    )

    /**
     * The "toppic" key is read into top_data and the "default" key into _default, so code must use
     * the property names rather than the keys. lasttime defaults to "" instead of null, so it
     * stays empty when the key is absent but becomes null if the JSON sends an explicit null.
     * totalpages and total are Strings, so a count must be parsed before any arithmetic.
     */
    @JsonClass(generateAdapter = true)
    data class Data(
        @Json(name = "totalpages")
        var totalpages: String? = null,
        @Json(name = "total")
        var total: String? = null,
        @Json(name = "default")
        var _default: Int? = null,
        @Json(name = "flag")
        var flag: Int? = null,
        @Json(name = "news")
        var news: NewsItem? = null,
        @Json(name = "value")
        var value: List<NewsItem>? = null,
        @Json(name = "data")
        var data: List<NewsItem>? = null,
        @Json(name = "toppic")
        var top_data: List<NewsItem>? = null,
        @Json(name = "hot_data")
        var hot_data: List<NewsItem>? = null,
        @Json(name = "menu")
        var menu: List<Menu>? = null,
        @Json(name = "lasttime")
        var lasttime: String? = "",
        @Json(name = "gcdt")
        var gcdt: Gcdt? = null,
        @Json(name = "leader")
        var leader: List<NewsItem>? = null,
        @Json(name = "editor")
        var editor: List<NewsItem>? = null,
        @Json(name = "city")
        var city: List<NewsItem>? = null,

        )

    /**
     * Gcdt pairs one picture with a list of NewsItem, and both stay null when their keys are
     * absent.
     */
    @JsonClass(generateAdapter = true)
    data class Gcdt(
        @Json(name = "pic")
        var pic: String? = null,
        @Json(name = "data")
        var data: List<NewsItem>? = null
    )


    /**
     * Most String fields default to "", and Int fields default to 0 or null. pushtime and lastTime
     * are non-null Longs: an absent key gives 0L, but an explicit JSON null makes the generated
     * adapter throw JsonDataException. channel, video, media and topicid_media are typed as Gson
     * JsonElement, so this class does not fix their inner structure.
     */
    @JsonClass(generateAdapter = true)
    data class BaseNewsItem(

        @Json(name = "tid")
        var tId: String? = "",

        @Json(name = "ID")
        var iD: String? = "",

        @Json(name = "IsDirect")
        var isDirect: String? = "",
        @Json(name = "Statusdirect")
        var statusdirect: String? = "",
        @Json(name = "DID")
        var dID: String? = "",

        @Json(name = "ClassID")
        var classID: String? = "",

        @Json(name = "flag")
        var flag: Int? = 0,

        @Json(name = "ParentID")
        var parentID: String? = "",

        @Json(name = "biaoqian")
        var biaoqian: String? = "",

        @Json(name = "Url")
        var url: String? = "",

        @Json(name = "IsPic")
        var IsPic: String? = "",

        @Json(name = "IsAtlas")
        var isAtlas: String? = "",


        @Json(name = "title")
        var title: String? = "",
        @Json(name = "editor_text")
        var editor_text: String? = "",
        @Json(name = "pushtime")
        var pushtime: Long = 0L,

        @Json(name = "ClassCn")
        var classCn: String? = "",
        @Json(name = "absContent")
        var absContent: String? = "",

        @Json(name = "IsBigPic")
        var isBigPic: Int? = null,

        @Json(name = "BigPic")
        var bigPic: String? = "",

        @Json(name = "tnum")
        var tnum: Int? = null,

        @Json(name = "uu")
        var uu: String? = "",

        @Json(name = "uv")
        var uv: String? = "",

        @Json(name = "pic")
        var pic: String? = "",
        @Json(name = "ypic")
        var ypic: String? = "",
        @Json(name = "isreply")
        var isreply: Int? = 0,
        @Json(name = "reply")
        var reply: Int? = 0,
        @Json(name = "replynumber")
        var replynumber: String? = "",
        @Json(name = "Hits")
        var hits: String? = "",
        @Json(name = "icon")
        var icon: String? = "",
        @Json(name = "show")
        var show: String? = "",
        @Json(name = "introduction")
        var introduction: String? = "",
        @Json(name = "tuji")
        var tuji: List<TujiItem>? = null,
        @Json(name = "channel")
        var channel: JsonElement? = null,
        @Json(name = "video")
        var video: JsonElement? = null,

        @Json(name = "lasttime")
        var lastTime: Long = 0L,

        @Json(name = "zt")
        var zt: Int? = 0,
        @Json(name = "from")
        var from: Int? = 0,

        @Json(name = "Checker")
        var checker: String? = null,
        @Json(name = "location")
        var location: String? = null,
        @Json(name = "live")
        var live: LivePackage? =null,
        @Json(name = "mjz")
        var mjz: Witness?=null,

        @Json(name = "title_tag")
        var title_tag: String? = null,
        @Json(name = "title_tag_color")
        var title_tag_color: String? = null,
        @Json(name = "title_tag_bgcolor")
        var title_tag_bgcolor: List<String>? = null,
        @Json(name = "uitype")
        var uitype: Int? = 0,
        @Json(name = "uiimg")
        var uiimg: String? = null,
        @Json(name = "data")
        var data: List<NewsItem>? = null,
        @Json(name = "ad_tag")
        var ad_tag: String? = null,
        @Json(name = "support")
        var support: String? = null,
        @Json(name = "ClassIcon")
        var ClassIcon: String? = null,
        @Json(name = "showchannelname")
        var showchannelname: Int? = 0,
        @Json(name = "ratio")
        var ratio: Int? = 0,
        @Json(name = "jumpdata")
        var jumpdata: NewsItem? = null,
        @Json(name = "isad")
        var isad: Int? = 0,
        @Json(name = "KeyWords")
        var keyWords: String? = null,
        @Json(name = "is_video_topic")
        var is_video_topic: Int? = 0,
        @Json(name = "topic_title")
        var topic_title: String? = "",
        @Json(name = "topic_id")
        var topic_id: Int? = 0,
        @Json(name = "topic_pic")
        var topic_pic: String? = "",
        @Json(name = "topic_num")
        var topic_num: Int? = 0,
        @Json(name = "topic_url")
        var topic_url: String? = "",
        @Json(name = "is_media")
        var is_media: Int? = 0,
        @Json(name = "media")
        var media: JsonElement? = null,
        @Json(name = "topicid_is_media")
        var topicid_is_media: Int? = 0,
        @Json(name = "topicid_media")
        var topicid_media: JsonElement? = null,
    )


    /**
     * NewsItem is the element type of the news lists here and decodes only PublishTime, as a Long.
     * The generated adapter skips the other keys in each element, so an entry holding a title and
     * PublishTime 1700000000 yields NewsItem(publishTime = 1700000000).
     */
    @JsonClass(generateAdapter = true)
    data class NewsItem(
        @Json(name = "PublishTime")
        var publishTime: Long = 0L
    )

    /**
     * This reads the same PublishTime key as NewsItem, but as a nullable String, so a null value
     * is accepted and the value is kept as text without conversion.
     */
    @JsonClass(generateAdapter = true)
    data class NewsItemRelated(
        @Json(name = "PublishTime")
        var publishTime: String? = null
    )

    /**
     * TujiItem holds one ImageUrl for each entry of BaseNewsItem.tuji, and the URL is null when
     * the key is missing.
     */
    @JsonClass(generateAdapter = true)
    data class TujiItem(
        @Json(name = "ImageUrl")
        var imageUrl: String? = null
    )
}
