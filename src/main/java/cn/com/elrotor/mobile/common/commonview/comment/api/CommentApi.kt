/*
 * Builds request parameter maps for comment operations and sends them through Retrofit-style
 * service interfaces, each created by createService on one of the API helpers. Most methods
 * subscribe the caller's Observer to the returned stream, so results arrive there. fetchBaseBean
 * and uploadCommentImage instead execute the call and return its body, blocking the calling thread
 * until the response arrives. The backend and the method are chosen from the global flag
 * BaseApplication.sIsXinhunan and, for some calls, from BaseRouter.isMediaNewsId on the news id.
 * The login token, where sent, is read from SharedPreferencesTools on every call.
 */
package cn.com.elrotor.mobile.common.commonview.comment.api

import android.text.TextUtils
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.basicdata.comment.XiangWenCommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.CommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.MyCommentBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.ReplyBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.UploadImageBean
import cn.com.elrotor.mobile.common.commonview.comment.bean.UserCommentBean
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.network.xhn.TsApi
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhn.XhnapiApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import io.reactivex.Observer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Has no instance state; callers use the companion functions as CommentApi.submitComment and so
 * on.
 */
class CommentApi {
    companion object {

        /**
         * 提交评论
         */
        fun submitComment(id: String, content: String, type: String,gif:String, observer: Observer<BaseBean>) {
            // Media news ids are sent with only the extracted news id and go to addMediaComment.
            // Other ids go to addComment unchanged.
            if (BaseApplication.sIsXinhunan) {
                if (BaseRouter.isMediaNewsId(id)) {
                    val map = ApixhncloudApi.getAppIdParams()
                    // The token is sent only on the sIsXinhunan branches; the other backend's map
                    // carries no oauth_token.
                    map["oauth_token"] = SharedPreferencesTools.getUserInfo("oauth_token")
                    map["id"] = BaseRouter.getNewsIdFromString(id)
                    map["content"] = content
                    map["type"] = type
                    // TextUtils.isEmpty treats an empty string as empty, so an empty gif leaves
                    // imgs out of the request entirely.
                    if (!TextUtils.isEmpty(gif)){
                        map["imgs"] = gif
                    }
                    XhnRmtApi.createService(XhnRmtCommentApiInterface::class.java).addMediaComment(map)
                            .subscribe(observer)
                } else {
                    val map = ApixhncloudApi.getAppIdParams()
                    map["oauth_token"] = SharedPreferencesTools.getUserInfo("oauth_token")
                    map["id"] = id
                    map["content"] = content
                    map["type"] = type
                    if (!TextUtils.isEmpty(gif)){
                        map["imgs"] = gif
                    }
                    XhnRmtApi.createService(XhnRmtCommentApiInterface::class.java).addComment(map)
                            .subscribe(observer)
                }

            } else {
                // On this backend the gif argument is ignored, so no imgs key is sent even when a
                // gif is given.
                val map = ApixhncloudApi.getAppIdParams()
                map["id"] = id
                map["content"] = content
                map["type"] = type
                ApixhncloudApi.createService(XhnapiCommentApiInterface::class.java).addComment(map)
                    .subscribe(observer)
            }
        }

        /**
         * 回复评论
         */
        fun  replyToComment(id: String, cid: String, content: String, type: String, gif: String, observer: Observer<BaseBean>) {
            if (BaseApplication.sIsXinhunan) {
                // Media ids use replyMediaComment with the extracted news id, and plain ids use
                // replyComment; a gif goes as imgs, as with a comment.
                if (BaseRouter.isMediaNewsId(id)) {
                    val map = ApixhncloudApi.getAppIdParams()
                    map["oauth_token"] = SharedPreferencesTools.getUserInfo("oauth_token")
                    map["id"] = BaseRouter.getNewsIdFromString(id)
                    map["cid"] = cid
                    map["content"] = content
                    map["type"] = type
                    if (!TextUtils.isEmpty(gif)){
                        map["imgs"] = gif
                    }
                    XhnRmtApi.createService(XhnRmtCommentApiInterface::class.java).replyMediaComment(map)
                            .subscribe(observer)
                } else {
                    val map = ApixhncloudApi.getAppIdParams()
                    map["oauth_token"] = SharedPreferencesTools.getUserInfo("oauth_token")
                    map["id"] = id
                    map["cid"] = cid
                    map["content"] = content
                    map["type"] = type
                    if (!TextUtils.isEmpty(gif)){
                        map["imgs"] = gif
                    }
                    XhnRmtApi.createService(XhnRmtCommentApiInterface::class.java).replyComment(map)
                            .subscribe(observer)
                }

            } else {
                // As in submitComment, this branch sends neither the token nor the gif.
                val map = ApixhncloudApi.getAppIdParams()
                map["id"] = id
                map["cid"] = cid
                map["content"] = content
                map["type"] = type
                ApixhncloudApi.createService(XhnapiCommentApiInterface::class.java).replyComment(map)
                    .subscribe(observer)
            }
        }

        /**
         * 同步执行请求并返回结果
         *
         * @param map 请求参数
         */
        fun fetchBaseBean(map: MutableMap<String, String>): BaseBean? {
            // Runs on the caller's thread. execute throws an IOException on network failure, and
            // body returns null for a non-success status.
            val call = XhnapiApi.createService(XhnapiCommentApiInterface::class.java).checkComment(map)
            val response = call.execute()
            return response.body()
        }

        /**
         * 点赞/取消点赞评论
         */
        fun praiseComment(id: String, commentID: String, observer: Observer<BaseBean>) {
            // Only the media branch adds appid. sAppId!! throws a NullPointerException when sAppId
            // has not been set.
            if (BaseApplication.sIsXinhunan) {
                if (BaseRouter.isMediaNewsId(id)) {
                    val map = ApixhncloudApi.getAppIdParams()
                    map["oauth_token"] = SharedPreferencesTools.getUserInfo("oauth_token")
                    map["cid"] = commentID
                    map["appid"] = BaseApplication.sAppId!!
                    map["id"] = BaseRouter.getNewsIdFromString(id)
                    XhnRmtApi.createService(XhnRmtCommentApiInterface::class.java).praiseMediaComment(map)
                            .subscribe(observer)
                } else {
                    val map = ApixhncloudApi.getAppIdParams()
                    map["oauth_token"] = SharedPreferencesTools.getUserInfo("oauth_token")
                    map["cid"] = commentID
                    // The plain branch sends the news id unchanged, while the media branch sends
                    // the id extracted by getNewsIdFromString.
                    map["id"] = id
                    XhnRmtApi.createService(XhnRmtCommentApiInterface::class.java).praiseComment(map)
                            .subscribe(observer)
                }

            } else {
                val map = ApixhncloudApi.getAppIdParams()
                map["cid"] = commentID
                map["id"] = id
                ApixhncloudApi.createService(XhnapiCommentApiInterface::class.java).praiseComment(map)
                    .subscribe(observer)
            }
        }

        /**
         * 删除评论
         */
        fun removeComment(id: String, commentID: String, observer: Observer<BaseBean>) {
            if (BaseApplication.sIsXinhunan) {
                // This branch starts from buildRequestParams("comment") instead of getAppIdParams.
                // It passes the news id as a separate argument and only cid in the map. The other
                // branch puts both id and cid into the map and calls deleteComment.
                val map = XhnapiApi.buildRequestParams("comment")
                map["cid"] = commentID
                XhnapiApi.createService(XhnapiCommentApiInterface::class.java)
                    .removeComment(id, map)
                    .subscribe(observer)
            } else {
                val map = ApixhncloudApi.getAppIdParams()
                map["cid"] = commentID
                map["id"] = id
                ApixhncloudApi.createService(XhnapiCommentApiInterface::class.java).deleteComment(map)
                    .subscribe(observer)
            }
        }

        /**
         * 发送评论，type 为 "0" 与其他值时调用不同接口
         */
        fun sendTsComment(id: String, content: String, type: String, observer: Observer<BaseBean>) {
            // A type of exactly "0" selects addTsComment; any other value, including an empty
            // string, selects addTsReply.
            if ("0" == type) {
                // Both calls take the same id, content and stored token; only the service method
                // differs.
                TsApi.createService(XhnapiCommentApiInterface::class.java)
                    .addTsComment(id, content, SharedPreferencesTools.getUserInfo("oauth_token"))
                    .subscribe(observer)
            } else {
                TsApi.createService(XhnapiCommentApiInterface::class.java)
                    .addTsReply(id, content, SharedPreferencesTools.getUserInfo("oauth_token"))
                    .subscribe(observer)
            }

        }

        /**
         * 删除评论
         */
        fun deleteComment(comment_id: String, observer: Observer<BaseBean>) {
            // The map holds only what getAppIdParams supplies, and the comment id travels as its
            // own argument.
            val map = ApixhncloudApi.getAppIdParams()
            ApixhncloudApi.createService(XhnapiCommentApiInterface::class.java)
                .deleteCommentById(comment_id, map)
                .subscribe(observer)
        }

        /**
         * 评论点赞
         */
        fun undoPraiseComment(comment_id: String, observer: Observer<BaseBean>) {
            // Builds the same request as deleteComment but sends it to praiseCommentById.
            val map = ApixhncloudApi.getAppIdParams()
            ApixhncloudApi.createService(XhnapiCommentApiInterface::class.java)
                .praiseCommentById(comment_id, map)
                .subscribe(observer)
        }

        /**
         * 加载评论
         */
        fun loadComments(id: String, page: Int, observer: Observer<CommentBean>) {
            if (BaseApplication.sIsXinhunan) {
                // The condition is negated: plain ids go to getComments unchanged, while media ids
                // go to getMediaComments with the extracted news id and appid.
                if (!BaseRouter.isMediaNewsId(id)) {
                    val map = ApixhncloudApi.getAppIdParams()
                    // Appending an empty string leaves the decimal text unchanged, so page 3
                    // becomes "3".
                    map["page"] = page.toString() + ""
                    XhnRmtApi.createService(
                        XhnRmtCommentApiInterface::class.java
                    )
                        .getComments(id, map).subscribe(observer)
                } else {
                    val map = ApixhncloudApi.getAppIdParams()
                    map["page"] = page.toString() + ""
                    // Only the media branch adds appid, and it throws if sAppId is null.
                    map["appid"] = BaseApplication.sAppId!!
                    XhnRmtApi.createService(
                        XhnRmtCommentApiInterface::class.java
                    ).getMediaComments(BaseRouter.getNewsIdFromString(id), map).subscribe(observer)
                }
            } else {
                val map = ApixhncloudApi.getAppIdParams()
                map["page"] = page.toString() + ""
                ApixhncloudApi.createService(XhnapiCommentApiInterface::class.java)
                    .getComments(id, map)
                    .subscribe(observer)
            }
        }

        /**
         * 加载自己的评论
         */
        fun loadMyComments(page: Int, observer: Observer<MyCommentBean>) {
            if (BaseApplication.sIsXinhunan) {
                // The parameters come from buildRequestParams("comment") here, and appid is always
                // required on this branch.
                val map = XhnapiApi.buildRequestParams("comment")
                map["page"] = page.toString() + ""
                map["appid"] = BaseApplication.sAppId!!
                XhnRmtApi.createService(XhnRmtCommentApiInterface::class.java).getMyComments(map)
                    .subscribe(observer)
            } else {
                val map = ApixhncloudApi.getAppIdParams()
                map["page"] = page.toString() + ""
                ApixhncloudApi.createService(XhnapiCommentApiInterface::class.java).getMyComments(map)
                    .subscribe(observer)
            }
        }

        /**
         * 加载自己评论的新闻信息
         */
        fun loadOwnComments(page: Int, observer: Observer<MyCommentBean>) {
            // Always uses the ApixhncloudApi backend, whatever the value of sIsXinhunan.
            val map = ApixhncloudApi.getAppIdParams()
            map["page"] = page.toString() + ""
            ApixhncloudApi.createService(XhnapiCommentApiInterface::class.java)
                .getOwnComments(map)
                .subscribe(observer)
        }

        /**
         * 加载评论回复
         */
        fun loadReplies(aid: String, page: Int, observer: Observer<ReplyBean>) {
            if (BaseApplication.sIsXinhunan) {
                // The reply list is selected by putting aid into the id parameter on both
                // branches.
                val map = XhnapiApi.buildRequestParams("comment")
                map["page"] = page.toString() + ""
                map["id"] = aid
                map["appid"] = BaseApplication.sAppId!!
                XhnRmtApi.createService(XhnRmtCommentApiInterface::class.java).getReplies(map)
                    .subscribe(observer)
            } else {
                val map = ApixhncloudApi.getAppIdParams()
                map["page"] = page.toString() + ""
                map["id"] = aid
                ApixhncloudApi.createService(XhnapiCommentApiInterface::class.java)
                    .getReplies(map)
                    .subscribe(observer)
            }
        }

        /**
         * 加载个人评论列表
         *
         * @param uid  用户标识
         * @param page 分页码
         */
        fun loadUserComments(
            uid: String,
            page: Int,
            observer: Observer<UserCommentBean>
        ) {
            // With the flag false nothing is subscribed, so the observer receives no callback at
            // all, not even onSubscribe.
            if (BaseApplication.sIsXinhunan) {
                val map = ApixhncloudApi.getAppIdParams()
                map["page"] = page.toString() + ""
                map["uid"] = uid
                XhnRmtApi.createService(XhnRmtCommentApiInterface::class.java).getUserComments(map)
                    .subscribe(observer)
            }
        }


        /**
         * 加载评论
         */
        fun loadCloudComments(id: String, page: Int, observer: Observer<CommentBean>) {
            val map = ApixhncloudApi.getAppIdParams()
            map["page"] = page.toString() + ""
            // Always asks for 10 items per page and uses XhnCloudCommentApiInterface, with no
            // dependence on the flag.
            map["limit"] = "10"
            ApixhncloudApi.createService(XhnCloudCommentApiInterface::class.java).getComments(id, map)
                .subscribe(observer)
        }

        /**
         * 加载相闻评论信息
         */
        fun loadXiangWenComments(
            id: String,
            page: Int,
            type: String,
            observer: Observer<XiangWenCommentBean>
        ) {
            // The current time in milliseconds as text, so calls made in different milliseconds
            // send different values.
            val random = System.currentTimeMillis().toString()
            // Type "0" uses getTsComments; any other value uses getTsReplies. Both take the same
            // arguments in the same order.
            if ("0" == type) {
                TsApi.createService(XhnapiCommentApiInterface::class.java)
                    .getTsComments(
                        page.toString() + "", id, SharedPreferencesTools
                            .getUserInfo("oauth_token"), random
                    )
                    .subscribe(observer)
            } else {
                TsApi.createService(XhnapiCommentApiInterface::class.java)
                    .getTsReplies(
                        page.toString() + "", id, SharedPreferencesTools
                            .getUserInfo("oauth_token"), random
                    )
                    .subscribe(observer)
            }
        }

        /**
         * 评论中上传图片
         */
        fun uploadCommentImage(
            news_id: String,
            file: File,
            classid: String?
        ): UploadImageBean? {
            // Parameters start from buildRequestParams("upload"). classid is added only when it is
            // neither null nor empty, so the !! below is reached only with a non-null value.
            val map = XhnapiApi.buildRequestParams("upload")
            map["news_id"] = news_id
            if (!TextUtils.isEmpty(classid)) {
                map["classid"] = classid!!
            }
            // Reads the whole file into memory and sends it with the generic binary media type.
            val requestBody = RequestBody.create(
                "application/octet-stream".toMediaTypeOrNull(),
                CommonTools.readFileBytes(file)
            )
            // Each map entry becomes a plain text form field with the same name and value.
            val parts = map
                .map { entry ->
                    MultipartBody.Part
                        .createFormData(entry.key, entry.value)
                }
                .toMutableList()
            // The file part is appended after all text fields, under the field name filename with
            // a fixed file name, whatever the real file is called.
            parts += MultipartBody.Part
                .createFormData("filename", "filename.png", requestBody)
            val call = XhnapiApi.createService(
                XhnapiCommentApiInterface::class.java
            )
                .uploadImage(parts)
            // Blocks until the upload finishes. It throws an IOException on network failure and
            // returns null when the response has no success body.
            val response = call.execute()
            return response.body()
        }


    }
}
