/*
 * Converts between a JSON object and XhnRmtCollectionVideoData, whose only property is data; the
 * nested CollectionVideo value is read and written by a delegate adapter that the Moshi instance
 * supplies when this adapter is built.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@StabilityInferred(parameters = 0)
class XhnRmtCollectionVideoDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<XhnRmtCollectionVideoData>() {

    override fun fromJson(
        reader: JsonReader
    ): XhnRmtCollectionVideoData {
        reader.beginObject()
        var data_: CollectionVideo? = null
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so 0 means "data". Any other key
            // gives -1 and is skipped. If the data key never appears, the property stays null.
            when (reader.selectName(options)) {
                0 -> data_ = this.collectionVideoAdapter.fromJson(
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return XhnRmtCollectionVideoData(
            data = data_
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: XhnRmtCollectionVideoData?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.collectionVideoAdapter.toJson(
            writer,
            value_.data
        )
        writer.endObject()
    }

    /**
     * Capacity 47 is the exact length: a 21-character prefix, the 25-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(capacity = 47) {
        append("GeneratedJsonAdapter(").append("XhnRmtCollectionVideoData").append(')')
    }

    /**
     * The key order here must match the indices handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val collectionVideoAdapter: JsonAdapter<CollectionVideo> =
            moshi.adapter(CollectionVideo::class.java, emptySet(), "data")
}
