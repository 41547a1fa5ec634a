/*
 * Declares the Retrofit requests of the user-grow back-end, each returned as an RxJava Observable.
 * Every path takes the API version through {ver}. The reads send the app id and login token as
 * query parameters or a caller's map, while the points award is a form POST.
 */
package cn.com.elrotor.mobile.common.api

import cn.com.elrotor.mobile.common.api.beans.PointsConfigResponseData
import cn.com.elrotor.mobile.common.api.beans.PointsInfoResponseData
import cn.com.elrotor.mobile.common.api.beans.PointsResponseData
import cn.com.elrotor.mobile.common.api.beans.TodaySignResponseData
import cn.com.elrotor.mobile.common.appinfo.AppInfoBean
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The user-grow back-end: the points switch of the app, its points rules, a user's points and
 * today's sign-in, and the award of points for an action.
 */
interface UserGrowApiInterface {
    @GET("usergrow/{ver}/app/info")
    fun fetch(@Path("ver") ver: String, @QueryMap params: Map<String, String>): Observable<AppInfoBean>

    /**
     * AppPointsInfo calls this with version "v2" and TuiGuangApi.appIdParams as the query map.
     */
    @GET("usergrow/{ver}/points/config")
    fun getPointsConfig(@Path("ver") ver: String, @QueryMap params: Map<String, String>): Observable<PointsConfigResponseData>

    /**
     * Token, app id and action type go in the form-encoded body, not the URL.
     */
    @FormUrlEncoded
    @POST("usergrow/{ver}/points/add")
    fun addPoints(
        @Path("ver") ver: String,
        @Field("oauth_token") token: String,
        @Field("appid") appid: String,
        @Field("type") pointType: String
    ): Observable<PointsResponseData>

    /**
     * The answer's errorId is 20004 when the token's login has expired.
     */
    @GET("usergrow/{ver}/points/info")
    fun getPointsInfo(
        @Path("ver") ver: String,
        @Query("oauth_token") token: String,
        @Query("appid") appid: String
    ): Observable<PointsInfoResponseData>

    /**
     * Uses the same token and app id query pair as the points info request.
     */
    @GET("usergrow/{ver}/sign/today")
    fun getTodaySignInfo(
        @Path("ver") ver: String,
        @Query("oauth_token") token: String,
        @Query("appid") appid: String
    ): Observable<TodaySignResponseData>
}
