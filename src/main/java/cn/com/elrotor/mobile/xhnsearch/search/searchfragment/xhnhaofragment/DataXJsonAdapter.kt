/*
 * Reads and writes DataX as a JSON object with Moshi. fromJson maps each known name by its index
 * in the options table to a local variable, skips unknown names, and builds DataX once the object
 * ends. Names that never appear leave their fields null. toJson writes all five names in a fixed
 * order. One Int adapter covers account_id and is_focus, and one String adapter covers the three
 * text fields.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.xhnhaofragment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DataXJsonAdapter(moshi: Moshi) : JsonAdapter<DataX>() {
  /**
   * The order here fixes indexes 0 to 4 used in fromJson. Adding or moving a name needs a matching
   * change to the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("account_id", "account_name",
      "avatar", "desc", "is_focus")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "accountId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "accountName")

  override fun fromJson(reader: JsonReader): DataX {
    var accountId: Int? = null
    var accountName: String? = null
    var avatar: String? = null
    var desc: String? = null
    var isFocus: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accountId = intAdapter.fromJson(reader)
        1 -> accountName = stringAdapter.fromJson(reader)
        2 -> avatar = stringAdapter.fromJson(reader)
        3 -> desc = stringAdapter.fromJson(reader)
        4 -> isFocus = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.nextName()
          // An unmatched name is still unread after selectName, so nextName takes it off the
          // reader before skipValue drops its value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DataX(
        accountId = accountId,
        accountName = accountName,
        avatar = avatar,
        desc = desc,
        isFocus = isFocus
    )
  }

  override fun toJson(writer: JsonWriter, value_: DataX?) {
    if (value_ == null) {
      // This adapter only writes non-null entries; wrap it with nullSafe() to allow null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    val value = value_
    writer.beginObject()
    writer.name("account_id")
    intAdapter.toJson(writer, value.accountId)
    writer.name("account_name")
    stringAdapter.toJson(writer, value.accountName)
    writer.name("avatar")
    stringAdapter.toJson(writer, value.avatar)
    writer.name("desc")
    stringAdapter.toJson(writer, value.desc)
    writer.name("is_focus")
    intAdapter.toJson(writer, value.isFocus)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("DataX").append(')')
  }
}
