/*
 * Declares Retrofit calls to post, reply to and praise comments and to read comment lists, the
 * user's own comments, a comment's replies and another user's comments. Posting, replying,
 * praising and listing each have a plain path and a media path that take the same parameters. Each
 * call returns an RxJava Observable of the parsed body, so nothing is sent until it is subscribed.
 * Parameters travel in the string maps, except the id of the two list calls.
 */
package cn.com.elrotor.mobile.common.commonview.comment.api

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.CommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.MyCommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.ReplyBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.UserCommentBean
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The Xinhunan back-end's comments (the media paths are those of Xinhunan account news).
 */
@JvmSuppressWildcards
interface XhnRmtCommentApiInterface {
    // 发表评论
    @FormUrlEncoded
    @POST("v4/comment/add")
    fun addComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * Same form-encoded field map as addComment, posted to the media path instead.
     */
    @FormUrlEncoded
    @POST("v4/media/comment/add")
    fun addMediaComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    // 回复评论
    @FormUrlEncoded
    @POST("v4/comment/reply")
    fun replyComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * Media counterpart of replyComment, with the same field map.
     */
    @FormUrlEncoded
    @POST("v4/media/comment/reply")
    fun replyMediaComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    // 评论点赞
    @FormUrlEncoded
    @POST("v4/comment/zan")
    fun praiseComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    /**
     * Media counterpart of praiseComment; both answer with a bare BaseBean.
     */
    @FormUrlEncoded
    @POST("v4/media/comment/zan")
    fun praiseMediaComment(@FieldMap map: Map<String, String>): Observable<BaseBean>

    // 评论列表
    @GET("v4/comment/list")
    fun getComments(@Query("id") id: String, @QueryMap map: Map<String, String>): Observable<CommentBean>

    /**
     * The parameter is named newsId but goes under the same "id" query key as getComments.
     */
    @GET("v4/media/comment/list")
    fun getMediaComments(@Query("id") newsId: String, @QueryMap map: Map<String, String>): Observable<CommentBean>

    // 我的评论
    @GET("v4/comment/my")
    fun getMyComments(@QueryMap map: Map<String, String>): Observable<MyCommentBean>

    // 评论的回复
    @GET("v4/comment/replies")
    fun getReplies(@QueryMap map: Map<String, String>): Observable<ReplyBean>

    // 用户的评论
    @GET("v4/comment/user")
    fun getUserComments(@QueryMap map: Map<String, String>): Observable<UserCommentBean>
}
