/*
 * Retrofit declaration of the POST that uploadToken calls with version v3. The version fills the
 * path segment, the pre-built RequestBody is sent as given, and the result comes back wrapped in
 * NetworkResponse.
 */
package cn.com.elrotor.mobile.wxhn.push.api

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PushApiInterface {

    /**
     * 添加用户反馈
     * @param version 版本号
     * @param dataBean 参数
     */
    @POST("api/app/{version}/feedback/add")
    suspend fun addFeedback(
        @Path("version") version: String?,
        @Body dataBean: RequestBody?
    ): NetworkResponse<out VocBaseResponse>
}
