/*
 * Retrofit service that asks for a special topic by class id and app id and delivers the answer as
 * an RxJava Observable.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti.api

import cn.com.elrotor.mobile.xhnnews.zhuanti.bean.XhnCloudZhuantiPackage
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface XhnRmtZhuantiApiInterface {
    // 专题
    @GET("v4/news/zhuanti")
    fun getZhuanti(@Query("classid") classid: String?,
                   @Query("appid") appId: String?): Observable<XhnCloudZhuantiPackage>
}
