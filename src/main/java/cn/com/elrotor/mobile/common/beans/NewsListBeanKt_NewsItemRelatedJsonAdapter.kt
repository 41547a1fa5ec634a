/*
 * Converts between JSON objects and NewsListBeanKt.NewsItemRelated with Moshi, mapping the JSON
 * key PublishTime to publishTime. fromJson collects the value into a local and records in mask0
 * whether it appeared. It then builds the object through the plain constructor, or through a
 * reflective default-argument constructor cached in constructorRef. toJson writes the same single
 * key back.
 */
package cn.com.elrotor.mobile.common.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewsListBeanKt_NewsItemRelatedJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewsListBeanKt.NewsItemRelated>() {
  @Volatile
  private var constructorRef: Constructor<NewsListBeanKt.NewsItemRelated>? = null

  /**
   * Matching is exact, so a key spelled publishTime returns -1 and is skipped like any unknown
   * name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("PublishTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "publishTime")

  override fun fromJson(reader: JsonReader): NewsListBeanKt.NewsItemRelated {
    var publishTime: String? = null

    // A cleared bit marks a property read from JSON; unset properties take their default value
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          publishTime = stringAdapter.fromJson(reader)
          // A repeated PublishTime key overwrites the earlier value and clears the same bit again.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // mask0 starts at -1, with every bit set. When PublishTime was read it is -2 and the plain
    // constructor runs. When it was absent it stays -1, and bit 0 tells the synthetic constructor
    // to use the declared default.
    return if (mask0 == 0xfffffffe.toInt()) {
      NewsListBeanKt.NewsItemRelated(
        publishTime = publishTime
      )
    } else {
      val localConstructor: Constructor<NewsListBeanKt.NewsItemRelated> = this.constructorRef ?:
          NewsListBeanKt.NewsItemRelated::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
          publishTime,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NewsListBeanKt.NewsItemRelated?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PublishTime")
    stringAdapter.toJson(writer, value_.publishTime)
    writer.endObject()
  }

  /**
   * 52 is the exact length of the result: 21 for the prefix, 30 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("NewsListBeanKt.NewsItemRelated").append(')') }
}
