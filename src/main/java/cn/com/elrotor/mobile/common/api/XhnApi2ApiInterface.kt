package cn.com.elrotor.mobile.common.api

import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchListBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface XhnApi2ApiInterface {
    /**
     * @param ts the time of the request, which keeps caches from answering
     */
    @GET("v4/search/hotsearch")
    fun fetchHotSearch(@Query("ts") ts: String): Observable<HotSearchListBean>
}
