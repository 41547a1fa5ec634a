package cn.com.elrotor.composebase.moshi

import com.squareup.moshi.JsonAdapter

/**
 * A plug-in (registered with @AutoService) that gives the network layer's Moshi a factory for a
 * polymorphic type; it is asked before the default adapters.
 */
interface IPolymorphicJsonAdapterFactory {
    fun getJsonAdapterFactory(): JsonAdapter.Factory
}
