/*
 * Converts the NewsListBeanKt.Data object to and from JSON for Moshi. The constructor fetches the
 * delegate adapters once from the Moshi instance, and every call reuses them. fromJson reads keys
 * in any order and records which of the fifteen keys it saw as cleared bits of a mask. It then
 * builds Data directly when all fifteen were seen, or otherwise through the reflective defaults
 * constructor cached in constructorRef. toJson writes all fifteen keys in a fixed order, mapping
 * the property top_data to the key "toppic" and _default to "default".
 */
package cn.com.elrotor.mobile.common.beans

import cn.com.elrotor.mobile.common.beans.NewsListBeanKt.Data
import cn.com.elrotor.mobile.common.beans.NewsListBeanKt.Gcdt
import cn.com.elrotor.mobile.common.beans.NewsListBeanKt.Menu
import cn.com.elrotor.mobile.common.beans.NewsListBeanKt.NewsItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewsListBeanKt_DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  /**
   * selectName returns the position of a key in this list, and that position is both the when
   * branch taken and the mask bit cleared, so reordering or inserting a name means renumbering the
   * branches, the masks and the all-set constant together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalpages", "total", "default",
      "flag", "news", "value", "data", "toppic", "hot_data", "menu", "lasttime", "gcdt", "leader",
      "editor", "city")

  private val stringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "totalpages")

  /**
   * Boxed Integer type, so a JSON null for "default" or "flag" reads as null instead of failing.
   */
  private val integerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "_default")

  private val newsItemAdapter: JsonAdapter<NewsItem?> =
      moshi.adapter(NewsItem::class.java, emptySet(), "news")

  /**
   * Shared by all seven list keys: value, data, toppic, hot_data, leader, editor and city.
   */
  private val newsItemListAdapter: JsonAdapter<List<NewsItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      NewsItem::class.java), emptySet(), "value")

  private val menuListAdapter: JsonAdapter<List<Menu>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Menu::class.java), emptySet(), "menu")

  private val gcdtAdapter: JsonAdapter<Gcdt?> = moshi.adapter(Gcdt::class.java, emptySet(), "gcdt")

  /**
   * Volatile so a constructor looked up by one thread is seen by others; two threads can both look
   * it up, and each stores an equal result.
   */
  @Volatile
  private var constructorRef: Constructor<Data>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NewsListBeanKt.Data").append(')') }

  override fun fromJson(reader: JsonReader): Data {
    // Starts with all bits set, and each recognized key clears the bit at its option index. For
    // example, an object holding only "total" (index 1) and "news" (index 4) leaves -1 and not 0x2
    // and not 0x10, which is 0xffffffed.
    var mask = -1
    var totalPages: String? = null
    var total: String? = null
    var default: Int? = null
    var flag: Int? = null
    var news: NewsItem? = null
    var value: List<NewsItem>? = null
    var data: List<NewsItem>? = null
    var topData: List<NewsItem>? = null
    var hotData: List<NewsItem>? = null
    var menu: List<Menu>? = null
    var lastTime: String? = null
    var gcdt: Gcdt? = null
    var leader: List<NewsItem>? = null
    var editor: List<NewsItem>? = null
    var city: List<NewsItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             // A repeated key is read again and its later value replaces the earlier one; its bit
             // is already clear.
             totalPages = stringAdapter.fromJson(reader)
             mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
             total = stringAdapter.fromJson(reader)
             mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
             default = integerAdapter.fromJson(reader)
             mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
             flag = integerAdapter.fromJson(reader)
             mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
             news = newsItemAdapter.fromJson(reader)
             mask = mask and 0xffffffef.toInt()
        }
        5 -> {
             value = newsItemListAdapter.fromJson(reader)
             mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
             data = newsItemListAdapter.fromJson(reader)
             mask = mask and 0xffffffbf.toInt()
        }
        7 -> {
             topData = newsItemListAdapter.fromJson(reader)
             mask = mask and 0xffffff7f.toInt()
        }
        8 -> {
             hotData = newsItemListAdapter.fromJson(reader)
             mask = mask and 0xfffffeff.toInt()
        }
        9 -> {
             menu = menuListAdapter.fromJson(reader)
             mask = mask and 0xfffffdff.toInt()
        }
        10 -> {
             lastTime = stringAdapter.fromJson(reader)
             mask = mask and 0xfffffbff.toInt()
        }
        11 -> {
             gcdt = gcdtAdapter.fromJson(reader)
             mask = mask and 0xfffff7ff.toInt()
        }
        12 -> {
             leader = newsItemListAdapter.fromJson(reader)
             mask = mask and 0xffffefff.toInt()
        }
        13 -> {
             editor = newsItemListAdapter.fromJson(reader)
             mask = mask and 0xffffdfff.toInt()
        }
        14 -> {
             city = newsItemListAdapter.fromJson(reader)
             mask = mask and 0xffffbfff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects and arrays included, so the next
          // hasNext sees the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffff8000 is the mask with its low fifteen bits cleared, reached only when every key
    // appeared; a key given as JSON null still counts as present and passes null on.
    if (mask == 0xffff8000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Data(
          totalpages = totalPages,
          total = total,
          _default = default,
          flag = flag,
          news = news,
          value = value,
          data = data,
          top_data = topData,
          hot_data = hotData,
          menu = menu,
          lasttime = lastTime,
          gcdt = gcdt,
          leader = leader,
          editor = editor,
          city = city
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Data::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              Int::class.javaObjectType,
              Int::class.javaObjectType,
              NewsItem::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              String::class.java,
              Gcdt::class.java,
              List::class.java,
              List::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The parameter list above must match the Data constructor followed by the mask int and the
      // marker. For each bit still set, the synthetic constructor ignores the null passed and uses
      // the property's declared default, and the final null fills the marker slot.
      return localConstructor.newInstance(
          totalPages,
          total,
          default,
          flag,
          news,
          value,
          data,
          topData,
          hotData,
          menu,
          lastTime,
          gcdt,
          leader,
          editor,
          city,
          mask,
          null
      )
    }
  }

  /**
   * Null input is rejected; a caller that must write null wraps this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: Data?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Key names here mirror the options list, so output read back by fromJson lands in the same
    // properties.
    writer.beginObject()
    writer.name("totalpages")
    stringAdapter.toJson(writer, value.totalpages)
    writer.name("total")
    stringAdapter.toJson(writer, value.total)
    writer.name("default")
    integerAdapter.toJson(writer, value._default)
    writer.name("flag")
    integerAdapter.toJson(writer, value.flag)
    writer.name("news")
    newsItemAdapter.toJson(writer, value.news)
    writer.name("value")
    newsItemListAdapter.toJson(writer, value.value)
    writer.name("data")
    newsItemListAdapter.toJson(writer, value.data)
    writer.name("toppic")
    newsItemListAdapter.toJson(writer, value.top_data)
    writer.name("hot_data")
    newsItemListAdapter.toJson(writer, value.hot_data)
    writer.name("menu")
    menuListAdapter.toJson(writer, value.menu)
    writer.name("lasttime")
    stringAdapter.toJson(writer, value.lasttime)
    writer.name("gcdt")
    gcdtAdapter.toJson(writer, value.gcdt)
    writer.name("leader")
    newsItemListAdapter.toJson(writer, value.leader)
    writer.name("editor")
    newsItemListAdapter.toJson(writer, value.editor)
    writer.name("city")
    newsItemListAdapter.toJson(writer, value.city)
    writer.endObject()
  }
}
