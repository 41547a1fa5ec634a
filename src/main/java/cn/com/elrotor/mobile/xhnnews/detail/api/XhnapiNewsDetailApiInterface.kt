/*
 * GET with a query map built by the caller, whose answer is parsed only as a BaseBean.
 */
package cn.com.elrotor.mobile.xhnnews.detail.api

import cn.com.elrotor.composebase.beans.BaseBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface XhnapiNewsDetailApiInterface {
    @GET("api/news/detail")
    fun getNewsDetail(@QueryMap map: Map<String, String>): Observable<BaseBean?>
}
