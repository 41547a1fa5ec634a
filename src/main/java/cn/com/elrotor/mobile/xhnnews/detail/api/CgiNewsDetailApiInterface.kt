/*
 * Retrofit GET where the whole query comes as a map, so the caller sets every parameter.
 */
package cn.com.elrotor.mobile.xhnnews.detail.api

import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface CgiNewsDetailApiInterface {
    @GET("bbsapi/news_detail.php")
    fun getNewsDetail(@QueryMap map: Map<String, String>): Observable<NewsDetailPackage?>
}
