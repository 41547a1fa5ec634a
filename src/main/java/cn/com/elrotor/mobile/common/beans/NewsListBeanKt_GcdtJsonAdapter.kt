/*
 * Moshi adapter for NewsListBeanKt.Gcdt, an object with a string "pic" and a list of NewsItem
 * under "data". fromJson marks each of the two keys seen in a mask. It then calls the Gcdt
 * constructor directly, or, when a key is absent, the reflective defaults constructor cached in
 * constructorRef. toJson writes both keys in the same order.
 */
package cn.com.elrotor.mobile.common.beans

import cn.com.elrotor.mobile.common.beans.NewsListBeanKt.Gcdt
import cn.com.elrotor.mobile.common.beans.NewsListBeanKt.NewsItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewsListBeanKt_GcdtJsonAdapter(moshi: Moshi) : JsonAdapter<Gcdt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("pic", "data")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "pic")

  /**
   * Element decoding is delegated to the adapter that Moshi resolves for NewsItem.
   */
  private val newsItemListAdapter: JsonAdapter<List<NewsItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NewsItem::class.java), emptySet(),
      "data")

  @Volatile
  private var constructorRef: Constructor<Gcdt>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NewsListBeanKt.Gcdt").append(')') }

  override fun fromJson(reader: JsonReader): Gcdt {
    var mask = -1
    var pic: String? = null
    var data: List<NewsItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             pic = stringAdapter.fromJson(reader)
             mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
             data = newsItemListAdapter.fromJson(reader)
             mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc means bits 0 and 1 are both clear: "pic" and "data" were both present, even if
    // null.
    if (mask == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Gcdt(
          pic = pic,
          data = data
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Gcdt::class.java.getDeclaredConstructor(
              String::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // A bit 0 or 1 still set in mask tells the synthetic constructor to use the declared default
      // for pic or data instead of the null passed here.
      return localConstructor.newInstance(
          pic,
          data,
          mask,
          null
      )
    }
  }

  /**
   * Throws on null input instead of writing a JSON null; wrap with nullSafe() for nullable values.
   */
  override fun toJson(writer: JsonWriter, value: Gcdt?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("pic")
    stringAdapter.toJson(writer, value.pic)
    writer.name("data")
    newsItemListAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
