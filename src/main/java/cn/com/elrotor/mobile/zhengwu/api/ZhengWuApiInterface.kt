/*
 * Describes the zhengwu GET requests for Retrofit. The service that XhnRmtApi.createService builds
 * adds each path to its base address and sends each parameter as a query.
 */
package cn.com.elrotor.mobile.zhengwu.api

import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptNewsListPackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptTypePackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WenZhengTypePackage
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface ZhengWuApiInterface {
    @GET("v4/zhengwu/wenzheng_types")
    fun getWenZhengTypes(@Query("appid") appId: String): Observable<WenZhengTypePackage>

    @GET("v4/zhengwu/dept_types")
    fun getDeptTypes(@Query("appid") appId: String): Observable<DeptTypePackage>

    @GET("v4/zhengwu/dept_news")
    fun getDeptNewsList(@Query("gov_id") govId: String, @Query("page") page: String): Observable<DeptNewsListPackage>
}
