/*
 * Reads and writes NewsListBeanKt.TujiItem as a JSON object whose only recognised key is ImageUrl,
 * stored in imageUrl. In fromJson, a missing key leaves bit 0 of mask0 set. That routes
 * construction through the cached reflective constructor, so the class default for imageUrl
 * applies. toJson always emits the ImageUrl key.
 */
package cn.com.elrotor.mobile.common.beans

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewsListBeanKt_TujiItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NewsListBeanKt.TujiItem>() {
  /**
   * Looked up lazily on the first object that lacks ImageUrl; concurrent first calls may each look
   * it up, and each stores an equal constructor.
   */
  @Volatile
  private var constructorRef: Constructor<NewsListBeanKt.TujiItem>? = null

  private val options: JsonReader.Options = JsonReader.Options.of("ImageUrl")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  override fun fromJson(reader: JsonReader): NewsListBeanKt.TujiItem {
    var imageUrl: String? = null

    // A cleared bit marks a property read from JSON; unset properties take their default value
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the unknown name and its whole value, nested or not, are consumed, so extra keys
          // never abort the read.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          imageUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // For example, {"ImageUrl":"a"} leaves mask0 at -2 and takes this branch, while {} keeps it at
    // -1 and takes the reflective one.
    return if (mask0 == 0xfffffffe.toInt()) {
      NewsListBeanKt.TujiItem(
        imageUrl = imageUrl
      )
    } else {
      val localConstructor: Constructor<NewsListBeanKt.TujiItem> = this.constructorRef ?:
          NewsListBeanKt.TujiItem::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // The arguments follow the synthetic signature: the property, then the Int mask, then null
      // for the marker parameter.
      localConstructor.newInstance(
          imageUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NewsListBeanKt.TujiItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ImageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }

  /**
   * 45 matches the built text exactly: a 21-character prefix, the 23-character type name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("NewsListBeanKt.TujiItem").append(')') }
}
