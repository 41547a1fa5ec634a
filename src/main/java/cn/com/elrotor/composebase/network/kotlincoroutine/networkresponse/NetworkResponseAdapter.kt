/*
 * Retrofit call adapter that reports successBodyType as the type for the converter to decode; as
 * the factory passes it, this is NetworkResponse<Foo>. It wraps each Call in NetworkResponseCall
 * together with the failure handler.
 */
package cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class NetworkResponseAdapter<S : Any>(
    private val successBodyType: Type,
    private val failureHandler: NetworkResponseAdapterFactory.FailureHandler?
): CallAdapter<S, Call<NetworkResponse<S>>> {
    override fun responseType() = successBodyType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S>> {
        return NetworkResponseCall(call, failureHandler)
    }
}
