/*
 * Converts NewsListBeanKt to and from JSON with Moshi, handing each field to a sub-adapter
 * obtained once in the constructor. fromJson matches keys against a prebuilt options table, skips
 * unknown keys, and applies only the keys that were present onto a freshly constructed
 * NewsListBeanKt, so missing keys keep that object's defaults. toJson writes all eight properties
 * back under the same names.
 */
package cn.com.elrotor.mobile.common.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewsListBeanKtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NewsListBeanKt>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must follow this order: 0 is data, 3 is errorID, 7 is stateCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "desc",
        "rtime",
        "errorID",
        "message",
        "oldStateCode",
        "requestTime",
        "stateCode"
    )

    private val dataAdapter: JsonAdapter<NewsListBeanKt.Data> =
        moshi.adapter(NewsListBeanKt.Data::class.java, emptySet(), "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "desc")

    /**
     * Uses the boxed Int type, so the result is typed Int? and stored for rtime without a null
     * check, unlike intAdapter below, which uses the primitive type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "rtime")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "errorID")

    override fun fromJson(reader: JsonReader): NewsListBeanKt {
        reader.beginObject()

        var data: NewsListBeanKt.Data? = null
        var desc: String? = null
        var rtime: Int? = null
        var errorID: Int? = null
        var oldStateCode: Int? = null
        var stateCode: Int? = null
        var message: String? = null
        var requestTime: String? = null
        // These flags tell an absent key apart from one present with a null value: only present
        // keys overwrite the defaults, so "desc": null sets desc to null while a missing desc
        // leaves it as constructed.
        var messageSet = false
        var requestTimeSet = false
        var descSet = false
        var dataSet = false
        var rtimeSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName found no match; both the name and its whole value, including any
                    // nested object or array, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = dataAdapter.fromJson(reader)
                    dataSet = true
                }
                1 -> {
                    desc = stringAdapter.fromJson(reader)
                    descSet = true
                }
                2 -> {
                    rtime = nullableIntAdapter.fromJson(reader)
                    rtimeSet = true
                }
                // The three Int fields reject null with unexpectedNull, naming the field and JSON
                // path, instead of tracking a set flag; when absent they stay null here and the
                // defaults are kept below.
                3 -> errorID = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorID", "errorID",
                        reader)
                4 -> {
                    message = stringAdapter.fromJson(reader)
                    messageSet = true
                }
                5 -> oldStateCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("oldStateCode",
                        "oldStateCode", reader)
                6 -> {
                    requestTime = stringAdapter.fromJson(reader)
                    requestTimeSet = true
                }
                7 -> stateCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stateCode", "stateCode",
                        reader)
            }
        }
        reader.endObject()

        // Example: {"errorID":5,"desc":null,"x":1} skips x, sets desc to null and errorID to 5,
        // and leaves data, rtime, message, requestTime, oldStateCode and stateCode at their
        // defaults.
        return NewsListBeanKt().apply {
            if (dataSet) {
                this.data = data
            }
            if (descSet) {
                this.desc = desc
            }
            if (rtimeSet) {
                this.rtime = rtime
            }
            this.errorID = errorID ?: this.errorID
            if (messageSet) {
                this.message = message
            }
            this.oldStateCode = oldStateCode ?: this.oldStateCode
            if (requestTimeSet) {
                this.requestTime = requestTime
            }
            this.stateCode = stateCode ?: this.stateCode
        }
    }

    override fun toJson(writer: JsonWriter, value_: NewsListBeanKt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Properties are written in this fixed order, regardless of the order in which they were
        // read.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_!!.data)
        writer.name("desc")
        stringAdapter.toJson(writer, value_!!.desc)
        writer.name("rtime")
        nullableIntAdapter.toJson(writer, value_!!.rtime)
        writer.name("errorID")
        intAdapter.toJson(writer, value_!!.errorID)
        writer.name("message")
        stringAdapter.toJson(writer, value_!!.message)
        writer.name("oldStateCode")
        intAdapter.toJson(writer, value_!!.oldStateCode)
        writer.name("requestTime")
        stringAdapter.toJson(writer, value_!!.requestTime)
        writer.name("stateCode")
        intAdapter.toJson(writer, value_!!.stateCode)
        writer.endObject()
    }

    override fun toString(): String {
        // 36 is the exact length of the result: 21 characters for the prefix, 14 for the class
        // name and 1 for the closing parenthesis.
        return StringBuilder(36)
            .append("GeneratedJsonAdapter(").append("NewsListBeanKt").append(')')
            .toString()
    }
}
