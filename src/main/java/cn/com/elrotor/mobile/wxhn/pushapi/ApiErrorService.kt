/*
 * Reports a failed API call by sending its details to the feedback/error endpoint. The URL,
 * request parameters, first value of each request header and response are packed into a
 * PostErrorBody inside a PushDataBean. That JSON is encrypted and Base64-encoded the same way
 * uploadToken does it, then posted. @AutoService lists the class in a ServiceLoader provider file,
 * so ServiceLoader can load it as an IApiErrorReportService implementation.
 */
package cn.com.elrotor.mobile.wxhn.pushapi

import android.util.Log

import cn.com.elrotor.Base64
import cn.com.elrotor.NativeUtils
import cn.com.elrotor.composebase.network.interceptor.IApiErrorReportService
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.network.xhn.PushCoroutineApi
import cn.com.elrotor.mobile.wxhn.push.api.PushDataBean

import com.google.auto.service.AutoService

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

@AutoService(IApiErrorReportService::class)
class ApiErrorService : IApiErrorReportService {
    private val TAG = "PushErrorInstance"
    fun getTag(): String = TAG

    override fun reportApiError(url: String?, requestParams: Any?, requestHeader: Any?, response: Any?) {
        // Failures of the error endpoint itself are not reported, so a failing report cannot
        // trigger another report; a null url passes this check.
        if (url?.contains("feedback/error") ?: false) return
        // Any exception while building the body, such as requestHeader not being okhttp Headers,
        // is caught and the report is dropped without logging.
        try {
            val postErrorBody = PostErrorBody().apply {
                this.url = url
                this.response = response
                this.headers = HashMap<String, String>().apply {
                    val headers = requestHeader as Headers
                    headers.names().forEach {
                        // Only the first value of each header name is kept; for example, two
                        // Cookie headers become one map entry holding the first.
                        this[it] = headers.values(it)[0]
                    }
                }
                this.requestParams = requestParams
            }
            val pushDataBean = PushDataBean().apply {
                this.errorBody = postErrorBody
            }
            val requestBodyStr = GsonUtils.toJson(pushDataBean)
            val encryptString =
                Base64.encode(NativeUtils.rsaEncryptionPublic(requestBodyStr.toByteArray(), BaseApplication.INSTANCE))

            // The body is built before launching, so exceptions up to here fall into the
            // surrounding try, while anything thrown inside the coroutine does not.
            val requestBody = RequestBody.create("application/json".toMediaTypeOrNull(), encryptString)
            GlobalScope.launch {
                val response = PushCoroutineApi.createService(PushErrorApiInterface::class.java)
                    .postError("v3", requestBody)
                // The outcome is only logged; nothing is retried or returned to the caller.
                when (response) {
                    is NetworkResponse.ApiError -> Log.e(TAG, "Response:${GsonUtils.toJson(response.body)}")
                    is NetworkResponse.NetworkError -> Log.e(TAG, "Response:${GsonUtils.toJson(response.error)}")
                    is NetworkResponse.UnknownError -> Log.e(TAG, "Response:${GsonUtils.toJson(response.error)}")
                    is NetworkResponse.Success -> {
                        Log.d("postErrorToServer", "success")
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

}
