/*
 * Declares Retrofit calls for comments of three path families: "api" calls mostly take string
 * maps, "ts" calls take fixed named fields, and an image upload sends multipart parts. Most calls
 * return an RxJava Observable that runs on subscription. checkComment and uploadImage return a
 * Retrofit Call instead, which the caller runs with execute or enqueue. The list calls for "api"
 * paths parse into CommentBean, MyCommentBean or ReplyBean. The two "ts" list calls parse into
 * XiangWenCommentBean.
 */
package cn.com.elrotor.mobile.common.commonview.comment.api

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.CommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.MyCommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.ReplyBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.UploadImageBean
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The comments of the cloud, xhnapi and ts back-ends.
 */
@JvmSuppressWildcards
interface XhnapiCommentApiInterface {
    @FormUrlEncoded
    @POST("api/comment/add")
    fun addComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    @FormUrlEncoded
    @POST("api/comment/reply")
    fun replyComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * Returns a Call rather than an Observable, so the caller can run it synchronously before
     * going on.
     */
    @FormUrlEncoded
    @POST("api/comment/check")
    fun checkComment(@FieldMap map: Map<String, String>): Call<BaseBean>

    @FormUrlEncoded
    @POST("api/comment/zan")
    fun praiseComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    // 删除评论（新湖南）
    @FormUrlEncoded
    @POST("api/comment/remove")
    fun removeComment(@Query("id") id: String, @FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * Unlike removeComment, every parameter here travels in the form body.
     */
    @FormUrlEncoded
    @POST("api/comment/delete")
    fun deleteComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * Takes exactly three form fields, the token sent as "oauth_token", instead of a map.
     */
    @FormUrlEncoded
    @POST("ts/comment/add")
    fun addTsComment(@Field("id") id: String, @Field("content") content: String, @Field("oauth_token") token: String): Observable<BaseBean>

    @FormUrlEncoded
    @POST("ts/comment/add_reply")
    fun addTsReply(@Field("id") id: String, @Field("content") content: String, @Field("oauth_token") token: String): Observable<BaseBean>

    /**
     * The comment id goes in the URL query while the map goes in the form body.
     */
    @FormUrlEncoded
    @POST("api/comment/del")
    fun deleteCommentById(@Query("comment_id") commentId: String, @FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * Same split as deleteCommentById: comment_id in the query, the rest in the body.
     */
    @FormUrlEncoded
    @POST("api/comment/praise")
    fun praiseCommentById(@Query("comment_id") commentId: String, @FieldMap map: Map<String, String>): Observable<BaseBean>

    @GET("api/comment/list")
    fun getComments(@Query("id") id: String, @QueryMap map: Map<String, String>): Observable<CommentBean>

    @GET("api/comment/my")
    fun getMyComments(@QueryMap map: Map<String, String>): Observable<MyCommentBean>

    /**
     * Parses into the same MyCommentBean as getMyComments, though the path differs.
     */
    @GET("api/comment/own")
    fun getOwnComments(@QueryMap map: Map<String, String>): Observable<MyCommentBean>

    @GET("api/comment/replies")
    fun getReplies(@QueryMap map: Map<String, String>): Observable<ReplyBean>

    /**
     * Page, id, token and timestamp are separate string query parameters; callers must format the
     * page and timestamp themselves.
     */
    @GET("ts/comment/list")
    fun getTsComments(@Query("page") page: String, @Query("id") id: String, @Query("oauth_token") token: String, @Query("timestamp") timestamp: String): Observable<XiangWenCommentBean>

    /**
     * Same four query parameters as getTsComments, with replies parsed into the same
     * XiangWenCommentBean.
     */
    @GET("ts/comment/reply_list")
    fun getTsReplies(@Query("page") page: String, @Query("id") id: String, @Query("oauth_token") token: String, @Query("timestamp") timestamp: String): Observable<XiangWenCommentBean>

    /**
     * Each Part in the list becomes one section of the multipart body; the answer is a Call of
     * UploadImageBean.
     */
    @Multipart
    @POST("api/upload/image")
    fun uploadImage(@Part parts: List<MultipartBody.Part>): Call<UploadImageBean>
}
