/*
 * Moshi adapter for NewsListBeanKt.Menu, whose seven properties are all nullable strings. They are
 * read and written under keys spelled exactly as the properties, including the capitalized
 * IsAtlas, Url, Title, ID and ClassID. fromJson clears one mask bit per key present. It picks the
 * direct constructor when all seven appear, and otherwise the reflective defaults constructor kept
 * in constructorRef. toJson emits the seven keys in option order.
 */
package cn.com.elrotor.mobile.common.beans

import cn.com.elrotor.mobile.common.beans.NewsListBeanKt.Menu
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewsListBeanKt_MenuJsonAdapter(moshi: Moshi) : JsonAdapter<Menu>() {
  /**
   * Matching is exact on case, so "id" or "url" would not match these entries and would be skipped
   * as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("IsAtlas", "Url", "Title", "ID",
      "ClassID", "pic", "toppic")

  /**
   * One nullable string adapter serves every Menu key.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "IsAtlas")

  @Volatile
  private var constructorRef: Constructor<Menu>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("NewsListBeanKt.Menu").append(')') }

  override fun fromJson(reader: JsonReader): Menu {
    // Bit i tracks option i; for example, keys "Title" and "pic" clear bits 2 and 5, giving
    // 0xffffffdb.
    var mask = -1
    var isAtlas: String? = null
    var url: String? = null
    var title: String? = null
    var menuId: String? = null
    var classId: String? = null
    var pic: String? = null
    var topPic: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
             isAtlas = stringAdapter.fromJson(reader)
             mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
             url = stringAdapter.fromJson(reader)
             mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
             title = stringAdapter.fromJson(reader)
             mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
             // The JSON key "ID" is held in menuId and passed as the ID parameter.
             menuId = stringAdapter.fromJson(reader)
             mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
             classId = stringAdapter.fromJson(reader)
             mask = mask and 0xffffffef.toInt()
        }
        5 -> {
             pic = stringAdapter.fromJson(reader)
             mask = mask and 0xffffffdf.toInt()
        }
        6 -> {
             topPic = stringAdapter.fromJson(reader)
             mask = mask and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has the low seven bits cleared, meaning all seven keys were seen.
    if (mask == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Menu(
          IsAtlas = isAtlas,
          Url = url,
          Title = title,
          ID = menuId,
          ClassID = classId,
          pic = pic,
          toppic = topPic
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: Menu::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // Arguments follow the constructor's order, then the mask so absent keys get their declared
      // defaults, then null for the marker parameter.
      return localConstructor.newInstance(
          isAtlas,
          url,
          title,
          menuId,
          classId,
          pic,
          topPic,
          mask,
          null
      )
    }
  }

  /**
   * Null values are rejected here; nullSafe() is the wrapper for nullable output.
   */
  override fun toJson(writer: JsonWriter, value: Menu?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("IsAtlas")
    stringAdapter.toJson(writer, value.IsAtlas)
    writer.name("Url")
    stringAdapter.toJson(writer, value.Url)
    writer.name("Title")
    stringAdapter.toJson(writer, value.Title)
    writer.name("ID")
    stringAdapter.toJson(writer, value.ID)
    writer.name("ClassID")
    stringAdapter.toJson(writer, value.ClassID)
    writer.name("pic")
    stringAdapter.toJson(writer, value.pic)
    // Property toppic is written under "toppic", the last option, so it reads back into topPic.
    writer.name("toppic")
    stringAdapter.toJson(writer, value.toppic)
    writer.endObject()
  }
}
