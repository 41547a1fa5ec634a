/*
 * Converts ThemeCommentList to and from JSON by hand, mapping each snake_case key to its property.
 * Reading stores each field in a nullable local as keys arrive, in any order, and builds the
 * object only after the JSON object closes. Writing emits all five keys in a fixed order. One
 * shared int adapter serves the four numeric fields, and a separate list adapter serves the
 * comment data.
 */
package com.evnedor.wxhn.newslist.home.views.theme

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ThemeCommentListJsonAdapter(moshi: Moshi) : JsonAdapter<ThemeCommentList>() {
  /**
   * The position of each name here is the index selectName returns, so cases 0 to 4 in fromJson
   * must keep this same order; a name not in the list yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("current_page", "data", "last_page",
      "per_page", "total")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(),
      "currentPage")

  private val commentListAdapter: JsonAdapter<List<CommentListData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CommentListData::class.java),
      kotlin.collections.emptySet(), "data")

  public override fun fromJson(reader: JsonReader): ThemeCommentList {
    var currentPage: Int? = null
    var data: List<CommentListData>? = null
    var lastPage: Int? = null
    var perPage: Int? = null
    var total: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for an int field fails at once, and the error names both the property and
        // its JSON key.
        0 -> currentPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPage",
            "current_page", reader)

        // Only data may be null or absent; when it is absent it stays null in the result.
        1 -> data = commentListAdapter.fromJson(reader)

        2 -> lastPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastPage",
            "last_page", reader)

        3 -> perPage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("perPage", "per_page",
            reader)

        4 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and the value of an unknown key are both consumed, so extra fields from the
          // server don't break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that never appeared are caught here, after the object ends, in argument order;
    // for example, an object holding only current_page and data fails on last_page.
    return ThemeCommentList(
        currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page", reader),
        data = data,
        lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
        perPage = perPage ?: throw Util.missingProperty("perPage", "per_page", reader),
        total = total ?: throw Util.missingProperty("total", "total", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ThemeCommentList?) {
    if (value == null) {
      // Null is refused here; a caller that needs to write null must wrap this adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("current_page")
    intAdapter.toJson(writer, value.currentPage)

    writer.name("data")
    commentListAdapter.toJson(writer, value.data)

    writer.name("last_page")
    intAdapter.toJson(writer, value.lastPage)

    writer.name("per_page")
    intAdapter.toJson(writer, value.perPage)

    writer.name("total")
    intAdapter.toJson(writer, value.total)

    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ThemeCommentList").append(')')
  }
}
