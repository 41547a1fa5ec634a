/*
 * Maps the JSON object for one XhnRmtNewsItem, with 38 nullable properties under snake_case keys,
 * to and from the Kotlin class. fromJson stores each key's value in a local variable chosen by its
 * position in options, using delegate adapters fetched from Moshi once per adapter instance. The
 * data key holds further items, so reading and writing recurse through an adapter for this same
 * type. Three properties are tracked in a bit mask: when all three were read, the primary
 * constructor is called. Otherwise a defaults constructor, found reflectively once and kept in
 * constructorCache, fills in the absent ones. toJson emits all 38 keys in options order.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.evnedor.wxhn.newslist.home.views.theme.ThemeContentData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class XhnRmtNewsItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<XhnRmtNewsItem>() {

    /**
     * Makes one pass over the object. No key is required and duplicates overwrite earlier values,
     * because each branch simply reassigns its local.
     */
    override fun fromJson(
        reader: JsonReader
    ): XhnRmtNewsItem {
        reader.beginObject()
        // Default-value mask for parameters 32..37; a bit is cleared when a defaulted field was read
        var mask0 = -1
        // Every local starts as null. A missing key therefore leaves null, except for isGoushou,
        // isMore and moreUrl, whose mask bits stay set so the class's defaults replace that null.
        var adTag: String? = null
        var classIcon: String? = null
        var classId: String? = null
        var className: String? = null
        var commentNumber: String? = null
        var description: String? = null
        var live: Live? = null
        var newsType: String? = null
        var pictureUrl: String? = null
        // Both timestamps go through the boxed Long adapter, so a JSON null or a missing key
        // leaves them null rather than zero.
        var publishTime: Long? = null
        var pushtime: Long? = null
        var readNumber: String? = null
        var shortVideo: List<Any>? = null
        var supportNumber: String? = null
        var mediaId: String? = null
        var tid: String? = null
        var title: String? = null
        var titleTag: TitleTag? = null
        var topic: Topic? = null
        var uiType: String? = null
        var url: String? = null
        var video: Video? = null
        var tuji: List<TuJi>? = null
        // Nested items of this same type; each element is parsed by the adapter Moshi returns for
        // XhnRmtNewsItem, so nesting depth follows the JSON.
        var data_: List<XhnRmtNewsItem>? = null
        var thumbPictures: List<String>? = null
        var jumpData: String? = null
        var editorText: String? = null
        var collection: Collection? = null
        var collectionId: String? = null
        var collectionTitle: String? = null
        var collectionUrl: String? = null
        var isMedia: String? = null
        var tagType: Int? = null
        var isGoushou: String? = null
        var media: XinHuNanHaoRecommendItem? = null
        var isMore: String? = null
        var moreUrl: String? = null
        var theme: ThemeContentData? = null
        while (reader.hasNext()) {
            // The returned index is the key's position in options (0 = ad_tag … 37 = theme).
            // Branches, options and toJson must all keep this order.
            when (reader.selectName(options)) {
                0 -> adTag = this.stringAdapter.fromJson(
                    reader
                )
                1 -> classIcon = this.stringAdapter.fromJson(
                    reader
                )
                2 -> classId = this.stringAdapter.fromJson(
                    reader
                )
                3 -> className = this.stringAdapter.fromJson(
                    reader
                )
                4 -> commentNumber = this.stringAdapter.fromJson(
                    reader
                )
                5 -> description = this.stringAdapter.fromJson(
                    reader
                )
                6 -> live = this.liveAdapter.fromJson(
                    reader
                )
                7 -> newsType = this.stringAdapter.fromJson(
                    reader
                )
                8 -> pictureUrl = this.stringAdapter.fromJson(
                    reader
                )
                9 -> publishTime = this.longAdapter.fromJson(
                    reader
                )
                10 -> pushtime = this.longAdapter.fromJson(
                    reader
                )
                11 -> readNumber = this.stringAdapter.fromJson(
                    reader
                )
                12 -> shortVideo = this.shortVideoAdapter.fromJson(
                    reader
                )
                13 -> supportNumber = this.stringAdapter.fromJson(
                    reader
                )
                14 -> mediaId = this.stringAdapter.fromJson(
                    reader
                )
                15 -> tid = this.stringAdapter.fromJson(
                    reader
                )
                16 -> title = this.stringAdapter.fromJson(
                    reader
                )
                17 -> titleTag = this.titleTagAdapter.fromJson(
                    reader
                )
                18 -> topic = this.topicAdapter.fromJson(
                    reader
                )
                19 -> uiType = this.stringAdapter.fromJson(
                    reader
                )
                20 -> url = this.stringAdapter.fromJson(
                    reader
                )
                21 -> video = this.videoAdapter.fromJson(
                    reader
                )
                22 -> tuji = this.tujiListAdapter.fromJson(
                    reader
                )
                23 -> data_ = this.dataListAdapter.fromJson(
                    reader
                )
                24 -> thumbPictures = this.thumbPicturesAdapter.fromJson(
                    reader
                )
                25 -> jumpData = this.stringAdapter.fromJson(
                    reader
                )
                26 -> editorText = this.stringAdapter.fromJson(
                    reader
                )
                27 -> collection = this.collectionAdapter.fromJson(
                    reader
                )
                28 -> collectionId = this.stringAdapter.fromJson(
                    reader
                )
                29 -> collectionTitle = this.stringAdapter.fromJson(
                    reader
                )
                30 -> collectionUrl = this.stringAdapter.fromJson(
                    reader
                )
                31 -> isMedia = this.stringAdapter.fromJson(
                    reader
                )
                32 -> tagType = this.tagTypeAdapter.fromJson(
                    reader
                )
                33 -> {
                    isGoushou = this.stringAdapter.fromJson(
                        reader
                    )
                    // Clears bit 1 (parameter 33). The constructor then uses the value just read,
                    // even an explicit JSON null, instead of isGoushou's default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                34 -> media = this.mediaAdapter.fromJson(
                    reader
                )
                35 -> {
                    isMore = this.stringAdapter.fromJson(
                        reader
                    )
                    // Clears bit 3 (parameter 35), so is_more's read value, including null,
                    // replaces its default.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                36 -> {
                    moreUrl = this.stringAdapter.fromJson(
                        reader
                    )
                    // Clears bit 4 (parameter 36), so more_url's read value, including null,
                    // replaces its default.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                37 -> theme = this.themeAdapter.fromJson(
                    reader
                )
                -1 -> {
                    // An unrecognised key is dropped together with its entire value, so new server
                    // fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 3 and 4 cleared is -1 & ~2 & ~8 & ~16 = -27, which means is_goushou,
        // is_more and more_url were all present. Example: if only is_more was read, mask0 = -9, so
        // the default-filling path below runs.
        if (mask0 == (-27)) {
            // Every argument is known here, so the primary constructor is called without
            // reflection.
            return XhnRmtNewsItem(
                adTag = adTag,
                classIcon = classIcon,
                classId = classId,
                className = className,
                commentNumber = commentNumber,
                description = description,
                live = live,
                newsType = newsType,
                pictureUrl = pictureUrl,
                publishTime = publishTime,
                pushtime = pushtime,
                readNumber = readNumber,
                shortVideo = shortVideo,
                supportNumber = supportNumber,
                mediaId = mediaId,
                tid = tid,
                title = title,
                titleTag = titleTag,
                topic = topic,
                uiType = uiType,
                url = url,
                video = video,
                tuji = tuji,
                data = data_,
                thumbPictures = thumbPictures,
                jumpData = jumpData,
                editorText = editorText,
                collection = collection,
                collectionId = collectionId,
                collectionTitle = collectionTitle,
                collectionUrl = collectionUrl,
                isMedia = isMedia,
                tagType = tagType,
                isGoushou = isGoushou,
                media = media,
                isMore = isMore,
                moreUrl = moreUrl,
                theme = theme
            )
        } else {
            // The constructor lookup is done on first use and reused afterwards. A concurrent
            // first call may repeat the lookup, which only redoes the same work.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = this.constructorCache
            if (localConstructor == null) {
                // Parameter types must match the primary constructor exactly and in order. That
                // means boxed Long and Int for the nullable numbers, followed by two primitive int
                // masks (one per 32 parameters) and the default-constructor marker type. Adding or
                // reordering a property of XhnRmtNewsItem requires updating this list, the
                // newInstance arguments and the direct call above.
                localConstructor = XhnRmtNewsItem::class.java.getDeclaredConstructor(
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    Live::class.java, 
                    String::class.java, 
                    String::class.java, 
                    Long::class.javaObjectType, 
                    Long::class.javaObjectType, 
                    String::class.java, 
                    List::class.java, 
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    TitleTag::class.java, 
                    Topic::class.java, 
                    String::class.java, 
                    String::class.java, 
                    Video::class.java, 
                    List::class.java, 
                    List::class.java, 
                    List::class.java, 
                    String::class.java, 
                    String::class.java, 
                    Collection::class.java, 
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    String::class.java, 
                    Int::class.javaObjectType, 
                    String::class.java, 
                    XinHuNanHaoRecommendItem::class.java, 
                    String::class.java, 
                    String::class.java, 
                    ThemeContentData::class.java, 
                    Int::class.javaPrimitiveType, 
                    Int::class.javaPrimitiveType, 
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Stored in the @Volatile field, so a later call on any thread sees either null or
                // a fully found constructor.
                this.constructorCache = localConstructor
            }
            // The arguments are the 38 values, then -1 as the first mask (parameters 0..31) and
            // mask0 as the second, then null for the marker. Every bit still set in mask0 makes
            // the constructor ignore the passed null and use that property's default instead.
            return localConstructor.newInstance(
                adTag, 
                classIcon, 
                classId, 
                className, 
                commentNumber, 
                description, 
                live, 
                newsType, 
                pictureUrl, 
                publishTime, 
                pushtime, 
                readNumber, 
                shortVideo, 
                supportNumber, 
                mediaId, 
                tid, 
                title, 
                titleTag, 
                topic, 
                uiType, 
                url, 
                video, 
                tuji, 
                data_, 
                thumbPictures, 
                jumpData, 
                editorText, 
                collection, 
                collectionId, 
                collectionTitle, 
                collectionUrl, 
                isMedia, 
                tagType, 
                isGoushou, 
                media, 
                isMore, 
                moreUrl, 
                theme, 
                -1, 
                mask0, 
                null
            )
        }
    }

    /**
     * Writes all 38 keys in options order. Null properties are still handed to their delegate
     * adapter, so reading this output back gives equal values for the keys present.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: XhnRmtNewsItem?
    ) {
        // The adapter is not null-tolerant itself; nullSafe() is the wrapper that accepts a null
        // item.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ad_tag")
        this.stringAdapter.toJson(
            writer,
            value_.adTag
        )
        writer.name("class_icon")
        this.stringAdapter.toJson(
            writer,
            value_.classIcon
        )
        writer.name("class_id")
        this.stringAdapter.toJson(
            writer,
            value_.classId
        )
        writer.name("class_name")
        this.stringAdapter.toJson(
            writer,
            value_.className
        )
        writer.name("comment_number")
        this.stringAdapter.toJson(
            writer,
            value_.commentNumber
        )
        writer.name("description")
        this.stringAdapter.toJson(
            writer,
            value_.description
        )
        writer.name("live")
        this.liveAdapter.toJson(
            writer,
            value_.live
        )
        writer.name("news_type")
        this.stringAdapter.toJson(
            writer,
            value_.newsType
        )
        writer.name("picture_url")
        this.stringAdapter.toJson(
            writer,
            value_.pictureUrl
        )
        writer.name("publish_time")
        this.longAdapter.toJson(
            writer,
            value_.publishTime
        )
        writer.name("pushtime")
        this.longAdapter.toJson(
            writer,
            value_.pushtime
        )
        writer.name("read_number")
        this.stringAdapter.toJson(
            writer,
            value_.readNumber
        )
        // short_video is written back with the same List<Any> adapter it was read with, so the
        // element types come from the runtime objects.
        writer.name("short_video")
        this.shortVideoAdapter.toJson(
            writer,
            value_.shortVideo
        )
        writer.name("support_number")
        this.stringAdapter.toJson(
            writer,
            value_.supportNumber
        )
        writer.name("media_id")
        this.stringAdapter.toJson(
            writer,
            value_.mediaId
        )
        writer.name("tid")
        this.stringAdapter.toJson(
            writer,
            value_.tid
        )
        writer.name("title")
        this.stringAdapter.toJson(
            writer,
            value_.title
        )
        writer.name("title_tag")
        this.titleTagAdapter.toJson(
            writer,
            value_.titleTag
        )
        writer.name("topic")
        this.topicAdapter.toJson(
            writer,
            value_.topic
        )
        writer.name("ui_type")
        this.stringAdapter.toJson(
            writer,
            value_.uiType
        )
        writer.name("url")
        this.stringAdapter.toJson(
            writer,
            value_.url
        )
        writer.name("video")
        this.videoAdapter.toJson(
            writer,
            value_.video
        )
        writer.name("tuji")
        this.tujiListAdapter.toJson(
            writer,
            value_.tuji
        )
        // Each nested item in data is written by the XhnRmtNewsItem adapter, which recurses into
        // this same logic.
        writer.name("data")
        this.dataListAdapter.toJson(
            writer,
            value_.data
        )
        writer.name("thumb_pictures")
        this.thumbPicturesAdapter.toJson(
            writer,
            value_.thumbPictures
        )
        writer.name("jump_data")
        this.stringAdapter.toJson(
            writer,
            value_.jumpData
        )
        writer.name("editor_text")
        this.stringAdapter.toJson(
            writer,
            value_.editorText
        )
        writer.name("collection")
        this.collectionAdapter.toJson(
            writer,
            value_.collection
        )
        writer.name("collection_id")
        this.stringAdapter.toJson(
            writer,
            value_.collectionId
        )
        writer.name("collection_title")
        this.stringAdapter.toJson(
            writer,
            value_.collectionTitle
        )
        writer.name("collection_url")
        this.stringAdapter.toJson(
            writer,
            value_.collectionUrl
        )
        writer.name("is_media")
        this.stringAdapter.toJson(
            writer,
            value_.isMedia
        )
        writer.name("tag_type")
        this.tagTypeAdapter.toJson(
            writer,
            value_.tagType
        )
        writer.name("is_goushou")
        this.stringAdapter.toJson(
            writer,
            value_.isGoushou
        )
        writer.name("media")
        this.mediaAdapter.toJson(
            writer,
            value_.media
        )
        writer.name("is_more")
        this.stringAdapter.toJson(
            writer,
            value_.isMore
        )
        writer.name("more_url")
        this.stringAdapter.toJson(
            writer,
            value_.moreUrl
        )
        writer.name("theme")
        this.themeAdapter.toJson(
            writer,
            value_.theme
        )
        writer.endObject()
    }

    /**
     * 36 = 21-character prefix + 14-character class name + ')'.
     */
    override fun toString(): String = buildString(capacity = 36) {
        append("GeneratedJsonAdapter(").append("XhnRmtNewsItem").append(')')
    }

    /**
     * A key's position here is the index that fromJson switches on; duplicates or reordering would
     * misroute values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ad_tag",
        "class_icon",
        "class_id",
        "class_name",
        "comment_number",
        "description",
        "live",
        "news_type",
        "picture_url",
        "publish_time",
        "pushtime",
        "read_number",
        "short_video",
        "support_number",
        "media_id",
        "tid",
        "title",
        "title_tag",
        "topic",
        "ui_type",
        "url",
        "video",
        "tuji",
        "data",
        "thumb_pictures",
        "jump_data",
        "editor_text",
        "collection",
        "collection_id",
        "collection_title",
        "collection_url",
        "is_media",
        "tag_type",
        "is_goushou",
        "media",
        "is_more",
        "more_url",
        "theme"
    )
    /**
     * A single String adapter serves all 24 string properties; the "adTag" label does not limit
     * which keys use it.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "adTag")
    private val liveAdapter: JsonAdapter<Live> = moshi.adapter(Live::class.java, emptySet(),
        "live"
        )
    /**
     * The boxed Long type lets publishTime and pushtime be null and matches the
     * Long::class.javaObjectType entries in the constructor lookup.
     */
    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaObjectType, emptySet(),
        "publishTime"
        )
    private val shortVideoAdapter: JsonAdapter<List<Any>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
        "shortVideo"
        )
    private val titleTagAdapter: JsonAdapter<TitleTag> =
            moshi.adapter(TitleTag::class.java, emptySet(),
        "titleTag"
        )
    private val topicAdapter: JsonAdapter<Topic> = moshi.adapter(Topic::class.java,
            emptySet(), "topic")
    private val videoAdapter: JsonAdapter<Video> = moshi.adapter(Video::class.java,
            emptySet(), "video")
    private val tujiListAdapter: JsonAdapter<List<TuJi>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TuJi::class.java),
            emptySet(), "tuji")
    /**
     * This adapter depends on itself: the list's element type is the class this adapter handles.
     */
    private val dataListAdapter: JsonAdapter<List<XhnRmtNewsItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java),
                emptySet(), "data")
    private val thumbPicturesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "thumbPictures")
    private val collectionAdapter: JsonAdapter<Collection> =
            moshi.adapter(Collection::class.java, emptySet(),
        "collection"
        )
    /**
     * The boxed Int lets tagType be null and matches Int::class.javaObjectType in the constructor
     * signature.
     */
    private val tagTypeAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaObjectType, emptySet(),
        "tagType"
        )
    private val mediaAdapter: JsonAdapter<XinHuNanHaoRecommendItem> =
            moshi.adapter(XinHuNanHaoRecommendItem::class.java,
                emptySet(), "media")
    private val themeAdapter: JsonAdapter<ThemeContentData> =
            moshi.adapter(ThemeContentData::class.java, emptySet(),
        "theme"
        )

    /**
     * Stays null until the first fromJson call that lacks one of the three masked keys.
     */
    @Volatile
    private var constructorCache: Constructor<XhnRmtNewsItem>? = null
}
