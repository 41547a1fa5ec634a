/*
 * A suspend Retrofit call that returns a NetworkResponse, so callers branch on success or the kind
 * of error.
 */
package cn.com.elrotor.mobile.xhnnews.detail.api

import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailBeanForRmt
import retrofit2.http.GET
import retrofit2.http.Query

interface XhnHaoApiInterface {
    // 新华号文章详情
    @GET("v4/media/getcontent")
    suspend fun getNewsDetail(@Query("id") id: String?,
                              @Query("appid") appid: String?): NetworkResponse<NewsDetailBeanForRmt>
}
