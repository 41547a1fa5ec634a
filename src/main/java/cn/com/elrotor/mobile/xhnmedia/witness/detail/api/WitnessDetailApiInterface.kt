/*
 * Retrofit declarations of the witness comment endpoints. Two GETs page through comments and
 * replies, and three form-encoded POSTs send a comment, a reply and a like. Each returns an RxJava
 * Observable, which sends no request until it is subscribed.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.api

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessCommentPackage
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessReplyPackage
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface WitnessDetailApiInterface {
    @GET("v4/witness/comments")
    fun getCommentList(@Query("witness_id") witnessId: String, @Query("page") page: Int): Observable<WitnessCommentPackage>

    @GET("v4/witness/replies")
    fun getReplyList(@Query("comment_id") commentId: String, @Query("page") page: Int): Observable<WitnessReplyPackage>

    @FormUrlEncoded
    @POST("v4/witness/comment")
    fun postComment(@Field("witness_id") witnessId: String, @Field("content") content: String): Observable<BaseBean>

    @FormUrlEncoded
    @POST("v4/witness/reply")
    fun postReply(@Field("witness_id") witnessId: String, @Field("reply_id") replyId: String, @Field("content") content: String): Observable<BaseBean>

    @FormUrlEncoded
    @POST("v4/witness/zan")
    fun postZan(@Field("witness_id") witnessId: String, @Field("comment_id") commentId: String): Observable<BaseBean>
}
