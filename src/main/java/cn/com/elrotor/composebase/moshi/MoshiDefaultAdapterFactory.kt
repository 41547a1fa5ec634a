/*
 * Wraps Moshi's next adapter for String and the five primitive number and boolean types, and
 * declines every other type or any annotated use so that other factories handle them. The value
 * found in defaults also marks the case: null means the String adapter, and anything else is the
 * zero value to use for a primitive. Reading dispatches on the next token, and writing is left to
 * the delegate.
 */
package cn.com.elrotor.composebase.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Lenient reading of the server's scalars: a null or blank value for a non-null number or boolean
 * gives its zero value, and a number or boolean where a String is expected is read as its text.
 */
object MoshiDefaultAdapterFactory : JsonAdapter.Factory {
    /**
     * Keyed by primitive classes only, so boxed types (a nullable Kotlin Int? is
     * java.lang.Integer) fall through to other adapters and still read null as null.
     */
    private val defaults: Map<Type, Any> = mapOf(
        Int::class.javaPrimitiveType!! to 0,
        Long::class.javaPrimitiveType!! to 0L,
        Double::class.javaPrimitiveType!! to 0.0,
        Float::class.javaPrimitiveType!! to 0f,
        Boolean::class.javaPrimitiveType!! to false
    )

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty() || (type != String::class.java && type !in defaults)) return null
        // nextAdapter skips this factory, so the delegate is the adapter that comes after it and
        // the wrapper does not call itself.
        val delegate = moshi.nextAdapter<Any>(this, type, annotations)
        val default = defaults[type]
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? = when (reader.peek()) {
                // For String, the number's text is kept as it is: 12.5 becomes "12.5".
                JsonReader.Token.NUMBER -> if (default == null) reader.nextString() else delegate.fromJson(reader)
                JsonReader.Token.BOOLEAN -> if (default == null) reader.nextBoolean().toString() else delegate.fromJson(reader)
                // For a primitive, the null is consumed and the zero value returned: {"count":
                // null} read into an Int gives 0.
                JsonReader.Token.NULL -> if (default == null) delegate.fromJson(reader) else reader.nextNull<Any>() ?: default
                JsonReader.Token.STRING -> if (default == null) delegate.fromJson(reader) else {
                    val text = reader.nextString()
                    // A blank string such as "  " gives 0 for an Int; any other text is handed to
                    // the delegate as a JSON string value.
                    if (text.isBlank()) default else delegate.fromJsonValue(text)
                }
                else -> delegate.fromJson(reader)
            }

            override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)
        }
    }
}
