package cn.com.elrotor.mobile.common.api

import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagListBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface CgiNewsListApiInterface {
    /**
     * The sub-channel tags of every channel of the app.
     */
    @GET("v4/news/channeltags")
    fun fetchChannelTags(@Query("appid") appId: String?): Observable<ChannelTagListBean>
}
