/*
 * Retrofit declaration of the POST that ApiErrorService uses to send encrypted error reports. The
 * version fills the path segment and the body is sent as given, with a BaseBean result wrapped in
 * NetworkResponse.
 */
package cn.com.elrotor.mobile.wxhn.pushapi

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PushErrorApiInterface {
    /**
     *添加错误调用的接口
     * @param version 版本号
     * @param dataBean 参数
     */
    @POST("api/app/{version}/feedback/error")
    suspend fun postError(
        @Path("version")  version: String?,
        @Body dataBean: RequestBody?
    ): NetworkResponse<out BaseBean>
}
