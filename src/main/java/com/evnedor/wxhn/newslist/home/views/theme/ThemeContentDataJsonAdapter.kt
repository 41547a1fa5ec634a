/*
 * Converts ThemeContentData to and from JSON by hand. Reading walks the object's keys in any order
 * and routes each to the adapter for its type: one string adapter shared by article_num, picture
 * and title, plus adapters for the nested comment object, the int id and the news list. The object
 * is built only after the closing brace, and writing emits all six keys in a fixed order.
 */
package com.evnedor.wxhn.newslist.home.views.theme

import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ThemeContentDataJsonAdapter(moshi: Moshi) : JsonAdapter<ThemeContentData>() {
  /**
   * The index order here must match the when cases in fromJson, from article_num at 0 through
   * title at 5; keys not in the list give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("article_num", "comment", "id",
      "news", "picture", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "articleNum")

  private val commentAdapter: JsonAdapter<ThemeComment> = moshi.adapter(ThemeComment::class.java,
      kotlin.collections.emptySet(), "comment")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      kotlin.collections.emptySet(), "id")

  /**
   * Declared nullable because news is the only optional field.
   */
  private val newsListAdapter: JsonAdapter<List<XhnRmtNewsItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, XhnRmtNewsItem::class.java),
      kotlin.collections.emptySet(), "news")

  public override fun fromJson(reader: JsonReader): ThemeContentData {
    var articleNum: String? = null
    var comment: ThemeComment? = null
    var id: Int? = null
    var news: List<XhnRmtNewsItem>? = null
    var picture: String? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any required field (article_num, comment, id, picture or title) fails
        // right away, and the error names the property and its JSON key.
        0 -> articleNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("articleNum",
            "article_num", reader)

        1 -> comment = commentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
            "comment", reader)

        2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

        // news may be null or left out; in both cases it stays null.
        3 -> news = newsListAdapter.fromJson(reader)

        4 -> picture = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture",
            "picture", reader)

        5 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and value of an unknown key are skipped whole, so new fields from the server
          // don't stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that were never seen throw here, checked in constructor argument order; a
    // payload missing both comment and title reports comment.
    return ThemeContentData(
        articleNum = articleNum ?: throw Util.missingProperty("articleNum", "article_num", reader),
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        news = news,
        picture = picture ?: throw Util.missingProperty("picture", "picture", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ThemeContentData?) {
    // Null input is rejected; writing null needs a null-safe wrapper around this adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("article_num")
    stringAdapter.toJson(writer, value.articleNum)

    writer.name("comment")
    // The nested comment object is written by the ThemeComment adapter that Moshi supplied.
    commentAdapter.toJson(writer, value.comment)

    writer.name("id")
    intAdapter.toJson(writer, value.id)

    writer.name("news")
    newsListAdapter.toJson(writer, value.news)

    writer.name("picture")
    stringAdapter.toJson(writer, value.picture)

    writer.name("title")
    stringAdapter.toJson(writer, value.title)

    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ThemeContentData").append(')')
  }
}
