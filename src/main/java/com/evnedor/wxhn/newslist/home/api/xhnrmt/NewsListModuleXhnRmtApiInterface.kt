/*
 * Retrofit endpoints for a news detail and a media news detail, each sending its map as query
 * parameters and emitting a BaseBean.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt

import cn.com.elrotor.composebase.beans.BaseBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface NewsListModuleXhnRmtApiInterface {
    @GET("v4/news/detail")
    fun getNewsDetail(@QueryMap map: Map<String, String>): Observable<BaseBean?>

    @GET("v4/media/detail")
    fun getMediaNewsDetail(@QueryMap map: Map<String, String>): Observable<BaseBean?>
}
