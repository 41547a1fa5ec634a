/*
 * Retrofit declaration of a GET for one page of comments; id goes as a query key, the map adds the
 * rest.
 */
package cn.com.elrotor.mobile.common.commonview.comment.api

import cn.com.elrotor.mobile.common.commonview.comment.bean.CommentBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface XhnCloudCommentApiInterface {
    @GET("cloud/comment/list")
    fun getComments(@Query("id") id: String, @QueryMap map: Map<String, String>): Observable<CommentBean>
}
