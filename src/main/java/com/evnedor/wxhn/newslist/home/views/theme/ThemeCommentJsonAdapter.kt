/*
 * Converts a ThemeComment to and from a JSON object whose only known key is "list". The nested
 * value is handed to whatever adapter the Moshi instance supplies for ThemeCommentList. fromJson
 * skips unknown keys and rejects a null or absent "list"; toJson always writes that one key.
 */
package com.evnedor.wxhn.newslist.home.views.theme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThemeCommentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ThemeComment>() {

  private val options: JsonReader.Options = JsonReader.Options.of("list")

  private val listAdapter: JsonAdapter<ThemeCommentList> = moshi.adapter(ThemeCommentList::class.java,
      emptySet(), "list")

  override fun fromJson(reader: JsonReader): ThemeComment {
    var list: ThemeCommentList? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null "list" throws here, naming both the property and the key.
        0 -> list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Throws if "list" never appeared, for example for an empty object {}.
    return ThemeComment(
        list = list ?: throw Util.missingProperty("list", "list", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ThemeComment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listAdapter.toJson(writer, value_.list)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ThemeComment").append(')') }
}
