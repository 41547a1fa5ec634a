package cn.com.elrotor.mobile.common.api

import cn.com.elrotor.mobile.common.beans.AppConfigBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The cloud back-end's app configuration (the build with BaseApplication.sIsXinhunan false).
 */
interface XhnCloudNewsListApiInterface {
    @GET("app/getinfo")
    fun getAppConfig(@QueryMap options: Map<String, String>): Observable<AppConfigBean>
}
