/*
 * Lets Moshi decode Result<Foo> or NetworkResponse<Foo> straight from the JSON for Foo, because
 * the body has no wrapper object. The factory asks Moshi for the next adapter of the first type
 * argument and wraps it in ResultTypeAdapter, which forwards reading to it.
 */
package cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.rawType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class MoshiResultTypeAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        return when (type.rawType) {
            Result::class.java, NetworkResponse::class.java -> {
                ResultTypeAdapter(
                    moshi.nextAdapter<Any>(
                        this,
                        (type as? ParameterizedType)?.actualTypeArguments?.firstOrNull()
                            ?: return null,
                        annotations
                    )
                )
            }
            else -> null
        }
    }

    class ResultTypeAdapter<T>(
        private val dataTypeAdapter: JsonAdapter<T>
    ): JsonAdapter<T>() {
        override fun fromJson(reader: JsonReader): T? = dataTypeAdapter.fromJson(reader)
        override fun toJson(writer: JsonWriter, value: T?) {
            TODO("Not yet implemented")
        }
    }
}
