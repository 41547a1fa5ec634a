/*
 * Declares the Retrofit request for the app's emoji configuration, returned as an RxJava
 * Observable.
 */
package cn.com.elrotor.mobile.common.api

import cn.com.elrotor.mobile.common.views.emojicomment.EmojiConfigBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface EmojiConfigApiInterface {
    /**
     * A null appId leaves the appid parameter off the request.
     */
    @GET("v4/app/emoji")
    fun fetchEmojiConfig(@Query("appid") appId: String?): Observable<EmojiConfigBean>
}
