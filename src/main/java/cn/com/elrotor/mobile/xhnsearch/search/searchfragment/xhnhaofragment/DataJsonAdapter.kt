/*
 * Reads and writes Data as a JSON object with Moshi. fromJson looks up each name's index in a
 * fixed options table, hands the value to a nested adapter and skips unknown names. A name that
 * never appears leaves its field null. toJson writes all three names in a fixed order, null values
 * included. One Int adapter serves both counts.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.xhnhaofragment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  /**
   * Indexes 0, 1 and 2 in this table must match the when branches in fromJson, so any reordering
   * has to change both together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "total", "totalpages")

  private val accountsAdapter: JsonAdapter<List<DataX>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DataX::class.java), emptySet(),
      "data")

  private val totalAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "total")

  override fun fromJson(reader: JsonReader): Data {
    var accounts: List<DataX>? = null
    var total: Int? = null
    var totalPages: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accounts = accountsAdapter.fromJson(reader)
        1 -> total = totalAdapter.fromJson(reader)
        // totalpages reuses the same Int adapter as total, since both are nullable integers.
        2 -> totalPages = totalAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.nextName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Data(
        data = accounts,
        total = total,
        totalpages = totalPages
    )
  }

  override fun toJson(writer: JsonWriter, value_: Data?) {
    if (value_ == null) {
      // Only non-null Data can be written here; callers needing null output must wrap the adapter
      // with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    val value = value_
    writer.beginObject()
    writer.name("data")
    accountsAdapter.toJson(writer, value.data)
    writer.name("total")
    totalAdapter.toJson(writer, value.total)
    writer.name("totalpages")
    totalAdapter.toJson(writer, value.totalpages)
    writer.endObject()
  }

  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')')
  }
}
