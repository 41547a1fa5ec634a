/*
 * Declares Retrofit endpoints for article detail pages. Content, related list, push list and
 * original text are suspend calls returning NetworkResponse. Favorite set, unset and check calls
 * for regular and media articles return RxJava Observables. The favorite calls take a single
 * form-encoded FieldMap, so the caller supplies every field, as NewsDetailApi does with tid, url,
 * title and oauth_token.
 */
package cn.com.elrotor.mobile.xhnnews.detail.api

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.common.beans.XhnFavBaseBean
import cn.com.elrotor.mobile.xhnnews.detail.bean.DetailTextBeanForXhnRmt
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailBeanForRmt
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsRelatedForRmt

import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsListBean

import io.reactivex.Observable

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The Observable endpoints send nothing until subscribed, which is why NewsDetailApi subscribes
 * right after each call; the suspend endpoints run when called from a coroutine.
 */
interface XhnRmtApiInterface {
    /**
     * A null class_id is dropped from the query by Retrofit, so the request then carries only tid
     * and appid.
     */
    @GET("v4/news/getcontent")
    suspend fun getContent(
        @Query("tid") tid:String?,
        @Query("appid") appId: String?,
        @Query("class_id") class_id: String?
    ): NetworkResponse<NewsDetailBeanForRmt>

    //新闻的详细信息的相关列表:
    @GET("v4/news/related")
    suspend fun getRelated(@Query("tid") tid:String?,
                           @Query("appid") appId:String?): NetworkResponse<NewsRelatedForRmt>

    //推送列表：
    @GET("v4/xhnpushmanage/getPushList")
    suspend fun getPushList(@Query("id") id:String?,
                           @Query("appid") appId:String?,
                           @Query("timestamp") timestamp:String?): NetworkResponse<XhnRmtNewsListBean>

    //获取新闻原文：
    @GET("v4/news/get_news_text")
    suspend fun getNewsText(@Query("tid") tid:String?,
                            @Query("appid") appid:String?): NetworkResponse<DetailTextBeanForXhnRmt>


    // @JvmSuppressWildcards 意思就是这里的所有泛型都不转化为通配符,直接用实际类型

    // 收藏文章
    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST("v4/user/set_store")
    fun setStore(@FieldMap map: Map<String, String>): Observable<BaseBean?>?

    // 取消收藏文章
    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST("v4/user/unset_store")
    fun unsetStore(@FieldMap map: Map<String, String>): Observable<BaseBean?>?

    /**
     * 收藏该文章前先检查是否已被收藏
     */
    @FormUrlEncoded
    @POST("v4/user/check_store")
    fun checkStore(@FieldMap map: Map<String, String>): Observable<XhnFavBaseBean>

    // 新华号收藏文章
    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST("v4/media/user/set_store")
    fun setMediaStore(@FieldMap map: Map<String, String>): Observable<BaseBean?>?

    // 新华号取消收藏文章
    @JvmSuppressWildcards
    @FormUrlEncoded
    @POST("v4/media/user/unset_store")
    fun unsetMediaStore(@FieldMap map: Map<String, String>): Observable<BaseBean?>?


    /**
     * 检查新华号文章是否已被收藏
     */
    @FormUrlEncoded
    @POST("v4/media/user/check_store")
    fun checkMediaStore(@FieldMap map: Map<String, String>): Observable<XhnFavBaseBean>


}
