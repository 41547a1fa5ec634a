/*
 * Converts between JSON objects and BaseNewsItem values with Moshi, for a news-item record of 65
 * properties. The constructor asks the given Moshi for one delegate adapter per property type, and
 * fromJson and toJson share these delegates. fromJson matches each key against a fixed name table
 * and stores the value in a local. It also clears that property's bit in one of three Int masks.
 * After the object ends, it calls the primary constructor when all 65 keys were seen, or otherwise
 * calls Kotlin's default-argument constructor through reflection with the masks, so absent
 * properties get their declared defaults; toJson writes all 65 keys in table order.
 */
package cn.com.elrotor.mobile.common.beans

import cn.com.elrotor.mobile.common.beans.NewsListBeanKt.BaseNewsItem
import cn.com.elrotor.mobile.common.beans.NewsListBeanKt.NewsItem
import cn.com.elrotor.mobile.common.beans.NewsListBeanKt.TujiItem
import com.google.gson.JsonElement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Keeps no per-call state except the cached reflective constructor, so one instance can serve
 * repeated reads and writes. The Moshi passed in is used only by the field initializers to resolve
 * delegates.
 */
public class NewsListBeanKt_BaseNewsItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BaseNewsItem>() {
    /**
     * Position in this list is the branch index in fromJson: selectName returns the index of the
     * matched key, so "tid" is 0 and "topicid_media" is 64. Inserting or reordering a name shifts
     * every later branch, mask bit and constructor argument, so those must change with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tid", "ID", "IsDirect",
        "Statusdirect", "DID", "ClassID", "flag", "ParentID", "biaoqian", "Url", "IsPic",
        "IsAtlas", "title", "editor_text", "pushtime", "ClassCn", "absContent", "IsBigPic",
        "BigPic", "tnum", "uu", "uv", "pic", "ypic", "isreply", "reply", "replynumber", "Hits",
        "icon", "show", "introduction", "tuji", "channel", "video", "lasttime", "zt", "from",
        "Checker", "location", "live", "mjz", "title_tag", "title_tag_color", "title_tag_bgcolor",
        "uitype", "uiimg", "data", "ad_tag", "support", "ClassIcon", "showchannelname", "ratio",
        "jumpdata", "isad", "KeyWords", "is_video_topic", "topic_title", "topic_id", "topic_pic",
        "topic_num", "topic_url", "is_media", "media", "topicid_is_media", "topicid_media")

    /**
     * One delegate serves every String? property. The last argument is only the property name
     * Moshi uses in its error messages, here the first property that uses the delegate.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "tId")

    /**
     * Uses the boxed Integer type, so the delegate matches the nullable Int? properties and the
     * Integer parameters named in the reflective constructor lookup.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "flag")

    /**
     * Shared by pushtime and lastTime, which are non-null Long properties. fromJson turns a null
     * result from this delegate into an exception rather than storing it.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "pushtime")

    /**
     * Parameterized as List<TujiItem>, so each element of "tuji" is read by the TujiItem adapter
     * that the supplied Moshi instance resolves.
     */
    private val tujiListAdapter: JsonAdapter<List<TujiItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, TujiItem::class.java),
        emptySet(), "tuji")

    /**
     * Used for channel, video, media and topicid_media, which are kept as Gson JsonElement trees.
     * The element adapter itself comes from the supplied Moshi instance.
     */
    private val jsonElementAdapter: JsonAdapter<JsonElement?> = moshi.adapter(JsonElement::class.java,
        emptySet(), "channel")

    private val livePackageAdapter: JsonAdapter<LivePackage?> =
        moshi.adapter(LivePackage::class.java, emptySet(), "live")

    private val witnessAdapter: JsonAdapter<Witness?> = moshi.adapter(Witness::class.java,
        emptySet(), "mjz")

    /**
     * Only title_tag_bgcolor is a list of strings.
     */
    private val stringListAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "title_tag_bgcolor")

    /**
     * Used for the "data" property, where each element is a full NewsItem read through the
     * NewsItem adapter.
     */
    private val newsItemListAdapter: JsonAdapter<List<NewsItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NewsItem::class.java),
        emptySet(), "data")

    /**
     * Kept apart from newsItemListAdapter because "jumpdata" holds one NewsItem rather than a
     * list.
     */
    private val newsItemAdapter: JsonAdapter<NewsItem?> = moshi.adapter(NewsItem::class.java,
        emptySet(), "jumpdata")

    @Volatile
    private var constructorRef: Constructor<BaseNewsItem>? = null

    /**
     * Capacity 49 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 27
     * for the class label and 1 for ")".
     */
    public override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("NewsListBeanKt.BaseNewsItem").append(')') }

    /**
     * Reads one JSON object, so the reader must be at its opening brace or beginObject fails.
     * Unknown keys are skipped and a repeated key overwrites the earlier value. Any delegate
     * failure propagates with no object built.
     */
    public override fun fromJson(reader: JsonReader): BaseNewsItem {
        // The primitive locals start at 0L only so that they are initialized. When the key is
        // absent, the matching mask bit stays set and the constructor uses the property default
        // instead of this value.
        var pushtime: Long = 0L
        var lastTime: Long = 0L
        reader.beginObject()
        // Every other property local starts as null. The masks, not these values, decide whether
        // the constructor receives the local or the declared default.
        var tId: String? = null
        var newsId: String? = null
        var isDirect: String? = null
        var statusDirect: String? = null
        var directId: String? = null
        var classId: String? = null
        var flag: Int? = null
        var parentId: String? = null
        var label: String? = null
        var url: String? = null
        var isPic: String? = null
        var isAtlas: String? = null
        var title: String? = null
        var editorText: String? = null
        var classCn: String? = null
        var absContent: String? = null
        var isBigPic: Int? = null
        var bigPic: String? = null
        var tnum: Int? = null
        var uu: String? = null
        var uv: String? = null
        var pic: String? = null
        var ypic: String? = null
        var isreply: Int? = null
        var reply: Int? = null
        var replynumber: String? = null
        var hits: String? = null
        var icon: String? = null
        var show: String? = null
        var introduction: String? = null
        var tuji: List<TujiItem>? = null
        var channel: JsonElement? = null
        var video: JsonElement? = null
        var zt: Int? = null
        var from: Int? = null
        var checker: String? = null
        var location: String? = null
        var live: LivePackage? = null
        var mjz: Witness? = null
        var titleTag: String? = null
        var titleTagColor: String? = null
        var title_tag_bgcolor: List<String>? = null
        var uiType: Int? = null
        var uiImg: String? = null
        var data: List<NewsItem>? = null
        var adTag: String? = null
        var support: String? = null
        var classIcon: String? = null
        var showChannelName: Int? = null
        var ratio: Int? = null
        var jumpdata: NewsItem? = null
        var isad: Int? = null
        var keyWords: String? = null
        var is_video_topic: Int? = null
        var topic_title: String? = null
        var topic_id: Int? = null
        var topic_pic: String? = null
        var topic_num: Int? = null
        var topic_url: String? = null
        var isMedia: Int? = null
        var media: JsonElement? = null
        var topicIdIsMedia: Int? = null
        var topicIdMedia: JsonElement? = null
        // A cleared bit marks a property that was present in the JSON
        var _mask0: Int = 0xFFFFFFFF.toInt()
        // _mask1 covers options 32 to 63 and _mask2 covers option 64. Both start with every bit
        // set, which means "absent".
        var _mask1: Int = 0xFFFFFFFF.toInt()
        var _mask2: Int = 0xFFFFFFFF.toInt()
        // Loops over keys in document order, so key order in the JSON does not matter; only the
        // masks record which keys appeared.
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, case included, so "id" does not
            // match "ID".
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key. A nested object or array under an unknown key is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is stored as null and still clears the bit, so the
                    // constructor receives null instead of the property's default.
                    tId = stringAdapter.fromJson(reader)
                    // Bit i of _mask0 belongs to option i. Example: with only "tid" and "title"
                    // present, bits 0 and 12 are cleared and _mask0 ends as 0xFFFFEFFE.
                    _mask0 = _mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    newsId = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    isDirect = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    statusDirect = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    directId = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    classId = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    flag = intAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    parentId = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    label = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    url = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    isPic = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    isAtlas = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    title = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    editorText = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    // pushtime is a non-null Long, so a JSON null raises a JsonDataException
                    // naming both the Kotlin property and the JSON key, instead of being stored.
                    pushtime = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("pushtime", "pushtime", reader)
                    _mask0 = _mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    classCn = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    absContent = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFFEFFFF.toInt()
                }
                17 -> {
                    isBigPic = intAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFFDFFFF.toInt()
                }
                18 -> {
                    bigPic = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFFBFFFF.toInt()
                }
                19 -> {
                    tnum = intAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFF7FFFF.toInt()
                }
                20 -> {
                    uu = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFEFFFFF.toInt()
                }
                21 -> {
                    uv = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFDFFFFF.toInt()
                }
                22 -> {
                    pic = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFFBFFFFF.toInt()
                }
                23 -> {
                    ypic = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFF7FFFFF.toInt()
                }
                24 -> {
                    isreply = intAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFEFFFFFF.toInt()
                }
                25 -> {
                    reply = intAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFDFFFFFF.toInt()
                }
                26 -> {
                    replynumber = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xFBFFFFFF.toInt()
                }
                27 -> {
                    hits = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xF7FFFFFF.toInt()
                }
                28 -> {
                    icon = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xEFFFFFFF.toInt()
                }
                29 -> {
                    show = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xDFFFFFFF.toInt()
                }
                30 -> {
                    introduction = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xBFFFFFFF.toInt()
                }
                31 -> {
                    tuji = tujiListAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so its mask is the positive literal 0x7FFFFFFF and
                    // needs no toInt conversion.
                    _mask0 = _mask0 and 0x7FFFFFFF
                }
                32 -> {
                    channel = jsonElementAdapter.fromJson(reader)
                    // Options 32 to 63 use _mask1 at bit (index − 32). "channel" is option 32, so
                    // it clears bit 0.
                    _mask1 = _mask1 and 0xFFFFFFFE.toInt()
                }
                33 -> {
                    video = jsonElementAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFFFFFFD.toInt()
                }
                34 -> {
                    // Applies the same non-null rule as pushtime, reported with the Kotlin name
                    // lastTime and the JSON key "lasttime".
                    lastTime = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("lastTime", "lasttime", reader)
                    _mask1 = _mask1 and 0xFFFFFFFB.toInt()
                }
                35 -> {
                    zt = intAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFFFFFF7.toInt()
                }
                36 -> {
                    from = intAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFFFFFEF.toInt()
                }
                37 -> {
                    checker = stringAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFFFFFDF.toInt()
                }
                38 -> {
                    location = stringAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFFFFFBF.toInt()
                }
                39 -> {
                    live = livePackageAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFFFFF7F.toInt()
                }
                40 -> {
                    mjz = witnessAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFFFFEFF.toInt()
                }
                41 -> {
                    titleTag = stringAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFFFFDFF.toInt()
                }
                42 -> {
                    titleTagColor = stringAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFFFFBFF.toInt()
                }
                43 -> {
                    title_tag_bgcolor = stringListAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFFFF7FF.toInt()
                }
                44 -> {
                    uiType = intAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFFFEFFF.toInt()
                }
                45 -> {
                    uiImg = stringAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFFFDFFF.toInt()
                }
                46 -> {
                    // A malformed element inside "data" fails the whole BaseNewsItem, because the
                    // list delegate's exception is not caught here.
                    data = newsItemListAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFFFBFFF.toInt()
                }
                47 -> {
                    adTag = stringAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFFF7FFF.toInt()
                }
                48 -> {
                    support = stringAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFFEFFFF.toInt()
                }
                49 -> {
                    classIcon = stringAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFFDFFFF.toInt()
                }
                50 -> {
                    showChannelName = intAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFFBFFFF.toInt()
                }
                51 -> {
                    ratio = intAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFF7FFFF.toInt()
                }
                52 -> {
                    // Option 52 maps to bit 52 − 32 = 20 of _mask1.
                    jumpdata = newsItemAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFEFFFFF.toInt()
                }
                53 -> {
                    isad = intAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFDFFFFF.toInt()
                }
                54 -> {
                    keyWords = stringAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFFBFFFFF.toInt()
                }
                55 -> {
                    is_video_topic = intAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFF7FFFFF.toInt()
                }
                56 -> {
                    topic_title = stringAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFEFFFFFF.toInt()
                }
                57 -> {
                    topic_id = intAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFDFFFFFF.toInt()
                }
                58 -> {
                    topic_pic = stringAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xFBFFFFFF.toInt()
                }
                59 -> {
                    topic_num = intAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xF7FFFFFF.toInt()
                }
                60 -> {
                    topic_url = stringAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xEFFFFFFF.toInt()
                }
                61 -> {
                    isMedia = intAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xDFFFFFFF.toInt()
                }
                62 -> {
                    media = jsonElementAdapter.fromJson(reader)
                    _mask1 = _mask1 and 0xBFFFFFFF.toInt()
                }
                63 -> {
                    topicIdIsMedia = intAdapter.fromJson(reader)
                    // This is the last bit of _mask1, again the sign bit, so it is written as the
                    // positive 0x7FFFFFFF.
                    _mask1 = _mask1 and 0x7FFFFFFF
                }
                // Option 64 spills into a third mask because each Int holds only 32 bits, and 65
                // properties need three masks.
                64 -> {
                    topicIdMedia = jsonElementAdapter.fromJson(reader)
                    // Only bit 0 of _mask2 belongs to a property; its other 31 bits stay set
                    // throughout.
                    _mask2 = _mask2 and 0xFFFFFFFE.toInt()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for the caller.
        reader.endObject()
        // Every property was present: call the primary constructor directly
        if (_mask0 == 0 && _mask1 == 0 && _mask2 == 0xFFFFFFFE.toInt()) {
            // Reached only when _mask0 and _mask1 are zero and _mask2 has just bit 0 cleared, that
            // is, when all 65 keys were seen, so reflection is skipped. Locals map to parameters
            // by name here; for example, newsId (key "ID") goes to iD and label (key "biaoqian")
            // goes to biaoqian.
            return BaseNewsItem(
                tId = tId,
                iD = newsId,
                isDirect = isDirect,
                statusdirect = statusDirect,
                dID = directId,
                classID = classId,
                flag = flag,
                parentID = parentId,
                biaoqian = label,
                url = url,
                IsPic = isPic,
                isAtlas = isAtlas,
                title = title,
                editor_text = editorText,
                pushtime = pushtime,
                classCn = classCn,
                absContent = absContent,
                isBigPic = isBigPic,
                bigPic = bigPic,
                tnum = tnum,
                uu = uu,
                uv = uv,
                pic = pic,
                ypic = ypic,
                isreply = isreply,
                reply = reply,
                replynumber = replynumber,
                hits = hits,
                icon = icon,
                show = show,
                introduction = introduction,
                tuji = tuji,
                channel = channel,
                video = video,
                lastTime = lastTime,
                zt = zt,
                from = from,
                checker = checker,
                location = location,
                live = live,
                mjz = mjz,
                title_tag = titleTag,
                title_tag_color = titleTagColor,
                title_tag_bgcolor = title_tag_bgcolor,
                uitype = uiType,
                uiimg = uiImg,
                data = data,
                ad_tag = adTag,
                support = support,
                ClassIcon = classIcon,
                showchannelname = showChannelName,
                ratio = ratio,
                jumpdata = jumpdata,
                isad = isad,
                keyWords = keyWords,
                is_video_topic = is_video_topic,
                topic_title = topic_title,
                topic_id = topic_id,
                topic_pic = topic_pic,
                topic_num = topic_num,
                topic_url = topic_url,
                is_media = isMedia,
                media = media,
                topicid_is_media = topicIdIsMedia,
                topicid_media = topicIdMedia,
            )
        }
        // Missing properties: use the synthetic constructor that fills in the defaults
        val _constructorCache = this.constructorRef ?:
            BaseNewsItem::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Long::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                List::class.java, JsonElement::class.java, JsonElement::class.java,
                Long::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                String::class.java, String::class.java, LivePackage::class.java,
                Witness::class.java, String::class.java, String::class.java, List::class.java,
                Int::class.javaObjectType, String::class.java, List::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType,
                Int::class.javaObjectType, NewsItem::class.java, Int::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, String::class.java,
                Int::class.javaObjectType, String::class.java, Int::class.javaObjectType,
                String::class.java, Int::class.javaObjectType, JsonElement::class.java,
                Int::class.javaObjectType, JsonElement::class.java, Int::class.java,
                Int::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // Arguments follow the 65 property positions, then the three masks, then null in the
        // DefaultConstructorMarker slot. In Kotlin's default-argument constructor a set bit means
        // "use the default", so an absent key gets its declared default, while a present key gets
        // the value read, even a null one. The parameter types in the lookup above must match this
        // order exactly: Int::class.javaObjectType for each Int?, primitive long for the two Long
        // properties, and three primitive ints for the masks.
        return _constructorCache.newInstance(tId, newsId, isDirect, statusDirect, directId,
                classId, flag, parentId, label, url, isPic, isAtlas, title, editorText, pushtime,
                classCn, absContent, isBigPic, bigPic, tnum, uu, uv, pic, ypic, isreply, reply,
                replynumber, hits, icon, show, introduction, tuji, channel, video, lastTime, zt,
                from, checker, location, live, mjz, titleTag, titleTagColor, title_tag_bgcolor,
                uiType, uiImg, data, adTag, support, classIcon, showChannelName, ratio, jumpdata,
                isad, keyWords, is_video_topic, topic_title, topic_id, topic_pic, topic_num,
                topic_url, isMedia, media, topicIdIsMedia, topicIdMedia, _mask0, _mask1, _mask2,
                null)
    }

    /**
     * Writes value as one JSON object with all 65 keys in the same order and spelling as options,
     * each through the same delegate that fromJson uses to read it.
     */
    public override fun toJson(writer: JsonWriter, value: BaseNewsItem?): Unit {
        // This method handles only non-null items. A null must be handled by a nullSafe() wrapper
        // around this adapter, which writes JSON null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is followed by exactly one value. When a null value is written with the
        // writer's serializeNulls setting off, Moshi drops the pending name, so null properties
        // then vanish from the output.
        writer.name("tid")
        stringAdapter.toJson(writer, value.tId)
        writer.name("ID")
        stringAdapter.toJson(writer, value.iD)
        writer.name("IsDirect")
        stringAdapter.toJson(writer, value.isDirect)
        writer.name("Statusdirect")
        stringAdapter.toJson(writer, value.statusdirect)
        writer.name("DID")
        stringAdapter.toJson(writer, value.dID)
        writer.name("ClassID")
        stringAdapter.toJson(writer, value.classID)
        writer.name("flag")
        intAdapter.toJson(writer, value.flag)
        writer.name("ParentID")
        stringAdapter.toJson(writer, value.parentID)
        writer.name("biaoqian")
        stringAdapter.toJson(writer, value.biaoqian)
        writer.name("Url")
        stringAdapter.toJson(writer, value.url)
        writer.name("IsPic")
        stringAdapter.toJson(writer, value.IsPic)
        writer.name("IsAtlas")
        stringAdapter.toJson(writer, value.isAtlas)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("editor_text")
        stringAdapter.toJson(writer, value.editor_text)
        writer.name("pushtime")
        // pushtime is non-null, so a number is always written here, 0 included.
        longAdapter.toJson(writer, value.pushtime)
        writer.name("ClassCn")
        stringAdapter.toJson(writer, value.classCn)
        writer.name("absContent")
        stringAdapter.toJson(writer, value.absContent)
        writer.name("IsBigPic")
        intAdapter.toJson(writer, value.isBigPic)
        writer.name("BigPic")
        stringAdapter.toJson(writer, value.bigPic)
        writer.name("tnum")
        intAdapter.toJson(writer, value.tnum)
        writer.name("uu")
        stringAdapter.toJson(writer, value.uu)
        writer.name("uv")
        stringAdapter.toJson(writer, value.uv)
        writer.name("pic")
        stringAdapter.toJson(writer, value.pic)
        writer.name("ypic")
        stringAdapter.toJson(writer, value.ypic)
        writer.name("isreply")
        intAdapter.toJson(writer, value.isreply)
        writer.name("reply")
        intAdapter.toJson(writer, value.reply)
        writer.name("replynumber")
        stringAdapter.toJson(writer, value.replynumber)
        writer.name("Hits")
        stringAdapter.toJson(writer, value.hits)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("show")
        stringAdapter.toJson(writer, value.show)
        writer.name("introduction")
        stringAdapter.toJson(writer, value.introduction)
        writer.name("tuji")
        tujiListAdapter.toJson(writer, value.tuji)
        writer.name("channel")
        jsonElementAdapter.toJson(writer, value.channel)
        writer.name("video")
        jsonElementAdapter.toJson(writer, value.video)
        writer.name("lasttime")
        // lastTime is written under the lowercase key "lasttime", matching option 34 rather than
        // the Kotlin property name.
        longAdapter.toJson(writer, value.lastTime)
        writer.name("zt")
        intAdapter.toJson(writer, value.zt)
        writer.name("from")
        intAdapter.toJson(writer, value.from)
        writer.name("Checker")
        stringAdapter.toJson(writer, value.checker)
        writer.name("location")
        stringAdapter.toJson(writer, value.location)
        writer.name("live")
        livePackageAdapter.toJson(writer, value.live)
        writer.name("mjz")
        witnessAdapter.toJson(writer, value.mjz)
        writer.name("title_tag")
        stringAdapter.toJson(writer, value.title_tag)
        writer.name("title_tag_color")
        stringAdapter.toJson(writer, value.title_tag_color)
        writer.name("title_tag_bgcolor")
        stringListAdapter.toJson(writer, value.title_tag_bgcolor)
        writer.name("uitype")
        intAdapter.toJson(writer, value.uitype)
        writer.name("uiimg")
        stringAdapter.toJson(writer, value.uiimg)
        writer.name("data")
        newsItemListAdapter.toJson(writer, value.data)
        writer.name("ad_tag")
        stringAdapter.toJson(writer, value.ad_tag)
        writer.name("support")
        stringAdapter.toJson(writer, value.support)
        writer.name("ClassIcon")
        stringAdapter.toJson(writer, value.ClassIcon)
        writer.name("showchannelname")
        intAdapter.toJson(writer, value.showchannelname)
        writer.name("ratio")
        intAdapter.toJson(writer, value.ratio)
        writer.name("jumpdata")
        newsItemAdapter.toJson(writer, value.jumpdata)
        writer.name("isad")
        intAdapter.toJson(writer, value.isad)
        writer.name("KeyWords")
        stringAdapter.toJson(writer, value.keyWords)
        writer.name("is_video_topic")
        intAdapter.toJson(writer, value.is_video_topic)
        writer.name("topic_title")
        stringAdapter.toJson(writer, value.topic_title)
        writer.name("topic_id")
        intAdapter.toJson(writer, value.topic_id)
        writer.name("topic_pic")
        stringAdapter.toJson(writer, value.topic_pic)
        writer.name("topic_num")
        intAdapter.toJson(writer, value.topic_num)
        writer.name("topic_url")
        stringAdapter.toJson(writer, value.topic_url)
        writer.name("is_media")
        intAdapter.toJson(writer, value.is_media)
        writer.name("media")
        jsonElementAdapter.toJson(writer, value.media)
        writer.name("topicid_is_media")
        intAdapter.toJson(writer, value.topicid_is_media)
        writer.name("topicid_media")
        jsonElementAdapter.toJson(writer, value.topicid_media)
        // Closes the object only after all 65 name and value pairs. A delegate failure above
        // leaves the writer inside an unfinished object.
        writer.endObject()
    }
}
