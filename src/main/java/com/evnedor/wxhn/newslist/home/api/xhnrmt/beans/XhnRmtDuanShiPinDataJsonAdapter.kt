/*
 * Reads and writes the JSON object behind XhnRmtDuanShiPinData, which has eight nullable
 * properties under snake_case keys. fromJson walks the object once. It matches each key against
 * options by position and decodes the value with one of five delegate adapters built from the
 * Moshi instance; unknown keys are skipped and absent ones stay null. toJson writes all eight keys
 * in the same order as options and hands any null property to the same delegates. The options and
 * delegates are created once per adapter instance and are only read after that.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class XhnRmtDuanShiPinDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<XhnRmtDuanShiPinData>() {

    override fun fromJson(
        reader: JsonReader
    ): XhnRmtDuanShiPinData {
        reader.beginObject()
        var data_: List<DuanShiPinData>? = null
        // The elements are typed Any, so Moshi's Object adapter decides their runtime types, for
        // example a JSON number arrives as a Double and an object as a Map.
        var classId: List<Any>? = null
        var showNum: Int? = null
        var scheme: String? = null
        var collectionId: List<String>? = null
        var collectionTitle: String? = null
        var collectionUrl: String? = null
        var showVideoTitle: String? = null
        while (reader.hasNext()) {
            // Index is the key's position in options: 0 is data, 3 is scheme, 7 is
            // show_video_title. If options were reordered without changing these branches, values
            // would land in the wrong properties.
            when (reader.selectName(options)) {
                0 -> data_ = this.dataListAdapter.fromJson(
                    reader
                )
                1 -> classId = this.classIdAdapter.fromJson(
                    reader
                )
                2 -> showNum = this.showNumAdapter.fromJson(
                    reader
                )
                // Four string properties share stringAdapter; the "scheme" label it was requested
                // with does not limit which keys may use it.
                3 -> scheme = this.stringAdapter.fromJson(
                    reader
                )
                4 -> collectionId = this.collectionIdAdapter.fromJson(
                    reader
                )
                5 -> collectionTitle = this.stringAdapter.fromJson(
                    reader
                )
                6 -> collectionUrl = this.stringAdapter.fromJson(
                    reader
                )
                7 -> showVideoTitle = this.stringAdapter.fromJson(
                    reader
                )
                -1 -> {
                    // For an unknown key, both the name and its whole value, nested or not, are
                    // consumed, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No key is required, so an empty object {} yields an instance whose properties are all
        // null.
        return XhnRmtDuanShiPinData(
            data = data_,
            classId =  classId,
            showNum =  showNum,
            scheme = scheme,
            collection_id = collectionId,
            collectionTitle = collectionTitle,
            collectionUrl = collectionUrl,
            showVideoTitle = showVideoTitle
        )
    }

    /**
     * Keys are written in this fixed order whatever order they were read in; the Kotlin property
     * collection_id is written under the key of the same name.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: XhnRmtDuanShiPinData?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.dataListAdapter.toJson(
            writer,
            value_.data
        )
        writer.name("class_id")
        this.classIdAdapter.toJson(
            writer,
            value_.classId
        )
        writer.name("show_num")
        this.showNumAdapter.toJson(
            writer,
            value_.showNum
        )
        writer.name("scheme")
        this.stringAdapter.toJson(
            writer,
            value_.scheme
        )
        writer.name("collection_id")
        this.collectionIdAdapter.toJson(
            writer,
            value_.collection_id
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
        writer.name("show_video_title")
        this.stringAdapter.toJson(
            writer,
            value_.showVideoTitle
        )
        writer.endObject()
    }

    /**
     * 42 = 21-character prefix + 20-character class name + ')'.
     */
    override fun toString(): String = buildString(capacity = 42) {
        append("GeneratedJsonAdapter(").append("XhnRmtDuanShiPinData").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "class_id",
        "show_num",
        "scheme",
        "collection_id",
        "collection_title",
        "collection_url",
        "show_video_title"
    )
    /**
     * Elements of data are decoded as DuanShiPinData through whatever adapter Moshi provides for
     * that type.
     */
    private val dataListAdapter: JsonAdapter<List<DuanShiPinData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, DuanShiPinData::class.java), emptySet(),
        "data"
        )
    private val classIdAdapter: JsonAdapter<List<Any>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
                "classId")
    /**
     * The boxed Int (javaObjectType) lets the nullable showNum property carry a missing or null
     * value.
     */
    private val showNumAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaObjectType, emptySet(),
        "showNum"
        )
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(),
        "scheme"
        )
    private val collectionIdAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "collection_id"
        )
}
