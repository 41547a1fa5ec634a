/*
 * Sealed outcome of a network call: a success body, an API error carrying the HTTP code and a
 * business errorID, an I/O failure, or any other throwable.
 */
package cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse

import java.io.IOException

/**
 * The failure cases extend NetworkResponse<Nothing>, and out variance makes them assignable to
 * NetworkResponse of any T.
 */
sealed class NetworkResponse<out T : Any> {
    // Result of a successful network operation.
    data class Success<T: Any>(val body: T) : NetworkResponse<T>()

    data class ApiError(
        val body: Any,
        val code: Int,
        val errorID: Int = 0 // 业务错误码，和code作区分
    ) : NetworkResponse<Nothing>()

    data class NetworkError(val error: IOException) : NetworkResponse<Nothing>()

    data class UnknownError(val error: Throwable?) : NetworkResponse<Nothing>()
}
