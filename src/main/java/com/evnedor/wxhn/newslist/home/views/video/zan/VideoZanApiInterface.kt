/*
 * Retrofit declaration of the like request: a form-encoded POST to v4/news/zan whose fields come
 * from the given map, answered as a stream of BaseBean.
 */
package com.evnedor.wxhn.newslist.home.views.video.zan

import cn.com.elrotor.composebase.beans.BaseBean
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface VideoZanApiInterface {
    /**
     * Likes the news (video) of the form's tid.
     */
    @FormUrlEncoded
    @POST("v4/news/zan")
    fun addZan(@FieldMap body: Map<String, String>): Observable<BaseBean>
}
