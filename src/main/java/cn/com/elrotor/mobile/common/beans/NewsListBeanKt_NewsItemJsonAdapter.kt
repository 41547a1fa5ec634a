/*
 * Moshi adapter for NewsListBeanKt.NewsItem, which it maps to and from a JSON object with the
 * single key "PublishTime" holding a long. A present key must not be null. An absent key leaves
 * its mask bit set, so the reflective defaults constructor, cached in constructorRef, supplies the
 * declared default.
 */
package cn.com.elrotor.mobile.common.beans

import cn.com.elrotor.mobile.common.beans.NewsListBeanKt.NewsItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewsListBeanKt_NewsItemJsonAdapter(moshi: Moshi) : JsonAdapter<NewsItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("PublishTime")

  /**
   * Requests the primitive long type, matching the non-null publishTime property.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "publishTime")

  @Volatile
  private var constructorRef: Constructor<NewsItem>? = null

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NewsListBeanKt.NewsItem").append(')') }

  override fun fromJson(reader: JsonReader): NewsItem {
    var mask = -1
    // 0L is only a placeholder for the reflective call; when the key is missing, the set mask bit
    // makes the constructor ignore it.
    var publishTime: Long? = 0L
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // Any null result is turned into the exception built by Util.unexpectedNull, naming
             // both the property and the JSON key.
             publishTime = longAdapter.fromJson(reader) ?:
                 throw Util.unexpectedNull("publishTime", "PublishTime", reader)
             mask = mask and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equals the mask with bit 0 cleared, so PublishTime was read and holds a non-null long.
    if (mask == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return NewsItem(
          publishTime = publishTime as Long
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: NewsItem::class.java.getDeclaredConstructor(
              Long::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          publishTime,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: NewsItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("PublishTime")
    // Always writes PublishTime, as a number.
    longAdapter.toJson(writer, value.publishTime)
    writer.endObject()
  }
}
