package cn.com.elrotor.composebase.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.rawType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads a collection (also one declared as ArrayList) that the server sent in another shape
 * ("", {}, false ...) as an empty one.
 */
object MoshiDefaultCollectionJsonAdapter : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || !Collection::class.java.isAssignableFrom(type.rawType)) return null
        // An ArrayList field is read by the List adapter, which builds an ArrayList.
        val listType = if (type.rawType == ArrayList::class.java) Types.newParameterizedType(List::class.java, *(type as ParameterizedType).actualTypeArguments) else type
        val delegate = moshi.nextAdapter<Any>(this, listType, annotations)
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? = when (reader.peek()) {
                JsonReader.Token.BEGIN_ARRAY, JsonReader.Token.NULL -> delegate.fromJson(reader)
                else -> {
                    reader.skipValue()
                    delegate.fromJsonValue(emptyList<Any>())
                }
            }

            override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
        }
    }
}
