package cn.com.elrotor.mobile.common.api

import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.beans.AppConfigBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface XhnRmtNewsListApiInterface {

    /**
     * Each call sends the given options as query parameters to v4/app/getinfo; the response body
     * may be null.
     */
    @GET("v4/app/getinfo")
    suspend fun fetchAppConfig(@QueryMap options: Map<String, String>): NetworkResponse<AppConfigBean>
}
