package cn.com.elrotor.composebase.moshi

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.ServiceLoader

/**
 * The app's Moshi, with the same adapters as the network layer's.
 */
object MoshiUtils {
    @JvmField
    val moshi: Moshi = Moshi.Builder()
        .apply {
            ServiceLoader.load(IPolymorphicJsonAdapterFactory::class.java).forEach {
                add(it.getJsonAdapterFactory())
            }
            add(MoshiDefaultAdapterFactory)
            add(MoshiDefaultCollectionJsonAdapter)
            addLast(KotlinJsonAdapterFactory())
        }
        .build()

    fun getMoshi(): Moshi = moshi

    /**
     * @return null for a blank or malformed json
     */
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrBlank()) return null
        return try {
            moshi.adapter(clazz).fromJson(json)
        } catch (e: Exception) {
            null
        }
    }
}
