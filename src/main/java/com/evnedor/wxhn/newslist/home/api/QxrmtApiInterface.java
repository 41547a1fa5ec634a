/*
 * Declares the HTTP endpoints used for news lists and video counters, as a Retrofit interface
 * whose calls each return an RxJava Observable. The GET methods send their arguments as query
 * parameters and parse a NewsListBeanKt page, while the form-encoded PUT and POST methods send a
 * caller-built map as form fields and parse a BaseBean. Every path is relative, so it resolves
 * against the base URL of whatever Retrofit instance creates this interface.
 */
package com.evnedor.wxhn.newslist.home.api;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.common.beans.NewsListBeanKt;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface QxrmtApiInterface {
    /**
     * Each argument becomes a query parameter of the same name; Retrofit leaves out a parameter
     * whose value is null.
     */
    @GET("news/getlist")
    Observable<NewsListBeanKt> getNewsList(@Query("appid") String appid, @Query("classids") String classids, @Query("classid") String classid, @Query("page") String page, @Query("rtime") String rtime, @Query("from") String from);

    @GET("media/news/getlist")
    Observable<NewsListBeanKt> getMediaNewsList(@Query("appid") String appid, @Query("page") String page, @Query("account_id") String account_id);

    @GET("push/getlist")
    Observable<NewsListBeanKt> getPushList(@Query("appid") String appid, @Query("page") String page);

    @GET("bsp/getbsplist")
    Observable<NewsListBeanKt> getBspListBasic(@Query("appid") String appid, @Query("classids") String classIds, @Query("classid") String classId, @Query("page") String page, @Query("rtime") String rtime, @Query("from") String from);

    /**
     * Uses the same path as getBspListBasic and adds only the arttype query parameter.
     */
    @GET("bsp/getbsplist")
    Observable<NewsListBeanKt> getBspList(@Query("appid") String appid, @Query("classids") String classids, @Query("classid") String classid, @Query("page") String page, @Query("rtime") String rtime, @Query("from") String from, @Query("arttype") String arttype);

    @GET("topic/getList")
    Observable<NewsListBeanKt> getTopicList(@Query("appid") String appid, @Query("classid") String classid, @Query("from") String from, @Query("page") String page);

    @GET("video/collection/getNews")
    Observable<NewsListBeanKt> getVideoCollectionNews(@Query("appid") String appId, @Query("topic_id") String topic_id);

    /**
     * Each map entry is sent as one form field; Retrofit rejects a null key or value in a FieldMap
     * with an exception.
     */
    @FormUrlEncoded
    @PUT("comment/newsupdate")
    Observable<BaseBean> updateNewsComment(@FieldMap Map<String, String> body);

    /**
     * Takes the same form-map shape as addVideoHits but posts to the v4 path.
     */
    @FormUrlEncoded
    @POST("v4/news/addvideohits")
    Observable<BaseBean> addVideoHitsV4(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("shortvideo/shortVideoUp")
    Observable<BaseBean> shortVideoUp(@FieldMap Map<String, String> body);

    @FormUrlEncoded
    @POST("news/addvideohits")
    Observable<BaseBean> addVideoHits(@FieldMap Map<String, String> body);

    @GET("leader/getleadernews")
    Observable<NewsListBeanKt> getLeaderNews(@Query("appid") String appid, @Query("leader_id") String leader_id, @Query("page") String page);
}
