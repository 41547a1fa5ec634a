/*
 * Adapts a Retrofit Call so that enqueue and execute both go through the two toNetworkResponse
 * overloads. The overload taking a Response sorts out an HTTP failure, a missing body, a business
 * error or a success. The overload taking a Throwable tells an IOException apart from anything
 * else. The failure handler, when there is one, is called on HTTP and business errors before the
 * result is returned. Cancelling, the request and the timeout all go straight to the wrapped call,
 * so the wrapper and the wrapped call share that state.
 */
package cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.globalerrorhandler.BusinessException
import java.io.IOException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps a call so that it never fails: every outcome arrives as a successful Response holding a
 * NetworkResponse. An HTTP error becomes ApiError with the error body; a VocBaseResponse body with a
 * non-zero error_id becomes ApiError with that errorID; an IOException becomes NetworkError.
 */
class NetworkResponseCall<S : Any>(
    private val delegate: Call<S>,
    private val failureHandler: NetworkResponseAdapterFactory.FailureHandler?
) : Call<NetworkResponse<S>> {

    override fun enqueue(callback: Callback<NetworkResponse<S>>) {
        delegate.enqueue(object : Callback<S> {
            override fun onResponse(call: Call<S>, response: Response<S>) {
                // The outer callback gets onResponse even for an HTTP error code, so callers read
                // the outcome from the NetworkResponse and not from isSuccessful.
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(response)))
            }

            override fun onFailure(call: Call<S>, t: Throwable) {
                // Transport failures also arrive through onResponse, so this wrapper never calls
                // the callback's onFailure.
                callback.onResponse(this@NetworkResponseCall, Response.success(toNetworkResponse(t)))
            }
        })
    }

    override fun execute(): Response<NetworkResponse<S>> {
        val result = try {
            toNetworkResponse(delegate.execute())
        } catch (t: Throwable) {
            toNetworkResponse(t)
        }
        return Response.success(result)
    }

    private fun toNetworkResponse(response: Response<S>): NetworkResponse<S> {
        if (!response.isSuccessful) {
            // The error body is read as a string; the HTTP status message is used only when there
            // is no error body.
            val errorBody = response.errorBody()?.string() ?: response.message()
            failureHandler?.handleFailure(response.code(), errorBody)
            return NetworkResponse.ApiError(errorBody, response.code())
        }
        // A successful status with no body, such as a 204, gives an UnknownError with no
        // throwable.
        val body = response.body() ?: return NetworkResponse.UnknownError(null)
        // An error_id of 0 counts as success. Any other value, even under HTTP 200, gives an
        // ApiError with the parsed body: error_id 1001 gives ApiError(body, 200, 1001).
        if (body is VocBaseResponse && body.errorID != 0) {
            failureHandler?.handleBusinessException(BusinessException(body.errorID, body.message))
            return NetworkResponse.ApiError(body, response.code(), body.errorID)
        }
        return NetworkResponse.Success(body)
    }

    private fun toNetworkResponse(t: Throwable): NetworkResponse<S> =
        if (t is IOException) NetworkResponse.NetworkError(t) else NetworkResponse.UnknownError(t)

    /**
     * The clone wraps a clone of the wrapped call with the same handler, so a retried call is
     * converted the same way.
     */
    override fun clone(): Call<NetworkResponse<S>> = NetworkResponseCall(delegate.clone(), failureHandler)

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
