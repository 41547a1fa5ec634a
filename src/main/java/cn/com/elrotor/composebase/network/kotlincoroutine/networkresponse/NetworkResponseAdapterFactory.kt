/*
 * Retrofit call adapter factory that claims only service methods returning
 * Call<NetworkResponse<Foo>>. It declares the FailureHandler interface and passes an optional
 * handler to each adapter it makes.
 */
package cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse

import cn.com.elrotor.composebase.network.kotlincoroutine.globalerrorhandler.BusinessException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

class NetworkResponseAdapterFactory(
    private val failureHandler: FailureHandler? = null,
) : CallAdapter.Factory() {

    interface FailureHandler {
        fun handleBusinessException(throwable: BusinessException)
        fun handleFailure(statusCode: Int, errorMessage: String?)
    }

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit,
    ): CallAdapter<*, *>? {
        // 类似于Call<NetworkResponse>的原始类型（call的Raw类型）
        if (Call::class.java != getRawType(returnType)) {
            // Returning null lets Retrofit try the next registered call adapter factory.
            return null
        }
        // A raw Call fails here with IllegalStateException instead of falling through to other
        // factories.
        check(returnType is ParameterizedType) { "return type must be parameterized as Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>" }

        // getParameterUpperBound resolves a wildcard, so Call<NetworkResponse<out User>> and
        // Call<NetworkResponse<User>> both yield NetworkResponse<User>.
        val successBodyType = getParameterUpperBound(0, returnType)
        // 不等于NetworkResponse的情况（call的泛型类型等于 NetworkResponse 或者等于其父类）
        if (getRawType(successBodyType) != NetworkResponse::class.java) {
            return null
        }
        check(successBodyType is ParameterizedType) { "Response must be parameterized as NetworkResponse<Foo> or NetworkResponse<out Foo>" }

        return NetworkResponseAdapter<Any>(successBodyType, failureHandler)
    }

}
