package cn.com.elrotor.mobile.common.api

import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.beans.AppConfigBean
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtChannelListBean
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsListBean
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtPageNewsListBean
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface XhnRmtNewsListApiInterface {

    /**
     * Each call sends the given options as query parameters to v4/app/getinfo; the response body
     * may be null.
     */
    @GET("v4/app/getinfo")
    suspend fun fetchAppConfig(@QueryMap options: Map<String, String>): NetworkResponse<AppConfigBean>

    /**
     * The channels of the news tab.
     */
    @GET("v4/news/channels")
    suspend fun fetchChannels(@Query("appid") appId: String?): NetworkResponse<XhnRmtChannelListBean>

    /**
     * A page (from 1) of a channel's news, only those of a sub-channel tag when tagType is given.
     */
    @GET("v4/news/getlist")
    suspend fun fetchNewsList(
        @Query("appid") appId: String?,
        @Query("class_id") classId: String?,
        @Query("tag_type") tagType: String?,
        @Query("page") page: Int
    ): NetworkResponse<XhnRmtNewsListBean>

    /**
     * A page (from 1) of a channel built of modules.
     */
    @GET("v4/news/getpage")
    suspend fun fetchPageNewsList(
        @Query("appid") appId: String?,
        @Query("class_id") classId: String?,
        @Query("page") page: Int
    ): NetworkResponse<XhnRmtPageNewsListBean>

    /**
     * A page (from 1) of the news recommended for the channel.
     */
    @GET("v4/news/recommend")
    suspend fun fetchRecommendNewsList(
        @Query("appid") appId: String?,
        @Query("class_id") classId: String?,
        @Query("page") page: Int
    ): NetworkResponse<XhnRmtNewsListBean>
}
