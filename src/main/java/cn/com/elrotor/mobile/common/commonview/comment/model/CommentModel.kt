/*
 * Wraps the comment, reply, like and delete requests from CommentApi, plus the news like call from
 * INewsService, and reports each outcome through a BaseCallbackInterface. Every request passes a
 * BaseObserver around an anonymous MvvmNetworkObserver. On success the result is re-emitted with
 * Observable.just and delivered to callbackInterface.onSuccess on the Android main thread. Some
 * methods first take a stop on Schedulers.io() to write a preference or parse data. On failure the
 * error's code and message become a BaseBean. The companion object holds input validation and
 * routing for login-related error codes, and neither depends on instance state.
 */
package cn.com.elrotor.mobile.common.commonview.comment.model

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.commonview.comment.api.CommentApi
import cn.com.elrotor.mobile.common.commonview.comment.bean.CommentBean
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import com.alibaba.android.arouter.launcher.ARouter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The lint suppression covers the subscribe calls below, whose returned Disposable is never stored
 * or disposed.
 */
@SuppressLint("CheckResult")
class CommentModel {

    fun addComment(id: String, content: String, type: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // Sends an empty string as the gif, so a text-only comment uses the same request path as a
        // gif comment.
        addCommentWithGif(id, content, type, "", callbackInterface)
    }

    fun addCommentWithGif(id: String, content: String, type: String, gif: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        CommentApi.submitComment(id, content, type, gif, BaseObserver(null, object : MvvmNetworkObserver<BaseBean> {
            override fun onSuccess(t: BaseBean?, isFromCache: Boolean) {
                // Hands the result to the main thread, so callbackInterface.onSuccess runs there
                // whatever thread delivered the response.
                Observable.just(t).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            callbackInterface.onSuccess(it)
                        }
                // The main-thread hop above is asynchronous and this call is not, so onFinish
                // usually reaches the caller before onSuccess does. Callers should not expect
                // onSuccess data inside onFinish.
                callbackInterface.onFinish()
            }

            override fun onFailure(e: ResponseThrowable?) {
                // A missing error or error code falls back to 0. For example, a null e gives
                // BaseBean(0, null) to onFailure.
                val baseBean = BaseBean(e?.code?:0, e?.message)
                callbackInterface.onFailure(baseBean)
                callbackInterface.onFinish()
            }
        }))
    }

    fun addCommentReply(id: String, cid: String, content: String, type: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // Same as addComment but for a reply: cid goes along with id, and an empty gif is sent.
        addCommentReplyWithGif(id, cid, content, type, "", callbackInterface)
    }

    fun addCommentReplyWithGif(id: String, cid: String, content: String, type: String, gif: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // Delivers callbacks like addCommentWithGif: a main-thread onSuccess, an immediate
        // onFinish, and a failure mapped to a BaseBean.
        CommentApi.replyToComment(id, cid, content, type, gif, BaseObserver(null, object : MvvmNetworkObserver<BaseBean> {
            override fun onSuccess(t: BaseBean?, isFromCache: Boolean) {
                Observable.just(t).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            callbackInterface.onSuccess(it)
                        }
                callbackInterface.onFinish()
            }

            override fun onFailure(e: ResponseThrowable?) {
                val baseBean = BaseBean(e?.code?:0, e?.message)
                callbackInterface.onFailure(baseBean)
                callbackInterface.onFinish()
            }
        }))
    }

    fun addCommentZan(id: String, commentID: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        CommentApi.praiseComment(id, commentID, BaseObserver(null, object : MvvmNetworkObserver<BaseBean> {
            override fun onSuccess(t: BaseBean?, isFromCache: Boolean) {
                // The preference write runs on Schedulers.io() before the main-thread hop, so the
                // like is already stored locally when onSuccess fires.
                Observable.just(t).observeOn(Schedulers.io())
                        .doOnNext {
                            // Stores the like keyed by commentID, using the application instance
                            // as the context.
                            SharedPreferencesTools.setCommentZan(BaseApplication.INSTANCE, commentID)
                        }.observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            callbackInterface.onSuccess(it)
                        }
                callbackInterface.onFinish()
            }

            override fun onFailure(e: ResponseThrowable?) {
                val baseBean = BaseBean(e?.code?:0, e?.message)
                callbackInterface.onFailure(baseBean)
                callbackInterface.onFinish()
            }
        }))
    }

    fun addWZCommentZan(id: String, commentID: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // The request goes through undoPraiseComment with commentID only. The callback handling
        // matches addCommentZan.
        CommentApi.undoPraiseComment(commentID, BaseObserver(null, object : MvvmNetworkObserver<BaseBean> {
            override fun onSuccess(t: BaseBean?, isFromCache: Boolean) {
                Observable.just(t).observeOn(Schedulers.io())
                        .doOnNext {
                            // Writes commentID through the same setCommentZan call that
                            // addCommentZan uses.
                            SharedPreferencesTools.setCommentZan(BaseApplication.INSTANCE, commentID)
                        }.observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            callbackInterface.onSuccess(it)
                        }
                callbackInterface.onFinish()
            }

            override fun onFailure(e: ResponseThrowable?) {
                val baseBean = BaseBean(e?.code?:0, e?.message)
                callbackInterface.onFailure(baseBean)
                callbackInterface.onFinish()
            }
        }))
    }

    fun addXWComment(id: String, content: String, type: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // Goes through sendTsComment, which takes no gif argument. Callback handling is otherwise
        // the same as addCommentWithGif.
        CommentApi.sendTsComment(id, content, type, BaseObserver(null, object : MvvmNetworkObserver<BaseBean> {
            override fun onSuccess(t: BaseBean?, isFromCache: Boolean) {
                Observable.just(t).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            callbackInterface.onSuccess(it)
                        }
                callbackInterface.onFinish()
            }

            override fun onFailure(e: ResponseThrowable?) {
                val baseBean = BaseBean(e?.code?:0, e?.message)
                callbackInterface.onFailure(baseBean)
                callbackInterface.onFinish()
            }
        }))
    }


    /**
     * 新闻： 点赞
     */
    fun addZan(id: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // INewsService is resolved through VocServiceLoader on every call instead of being held in
        // a field.
        VocServiceLoader.load(INewsService::class.java).addZan(id, BaseObserver(null, object : MvvmNetworkObserver<BaseBean> {
            override fun onSuccess(t: BaseBean?, isFromCache: Boolean) {
                Observable.just(t).observeOn(Schedulers.io())
                        .doOnNext {
                            // Records the like under the news id, not a comment id. Unlike
                            // setCommentZan, this call passes no context.
                            SharedPreferencesTools.setNewsZan(id)
                        }.observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            callbackInterface.onSuccess(it)
                        }
                callbackInterface.onFinish()
            }

            override fun onFailure(e: ResponseThrowable?) {
                val baseBean = BaseBean(e?.code?:0, e?.message)
                callbackInterface.onFailure(baseBean)
                callbackInterface.onFinish()
            }
        }))
    }

    /**
     * 删除评论
     */
    fun deleteComment(commentID: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // Success and failure both go to the same BaseCallbackInterface<BaseBean>, and onFinish
        // follows either one.
        CommentApi.deleteComment(commentID, BaseObserver(null, object : MvvmNetworkObserver<BaseBean> {
            override fun onSuccess(t: BaseBean?, isFromCache: Boolean) {
                Observable.just(t).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            callbackInterface.onSuccess(it)
                        }
                callbackInterface.onFinish()
            }

            override fun onFailure(e: ResponseThrowable?) {
                val baseBean = BaseBean(e?.code?:0, e?.message)
                callbackInterface.onFailure(baseBean)
                callbackInterface.onFinish()
            }
        }))
    }

    /**
     * 删除问政评论
     */
    fun deleteWZComment(commentID: String, callbackInterface: BaseCallbackInterface<BaseBean>) {
        // Calls the same CommentApi.deleteComment as deleteComment, so the two methods send
        // identical requests.
        CommentApi.deleteComment(commentID, BaseObserver(null, object : MvvmNetworkObserver<BaseBean> {
            override fun onSuccess(t: BaseBean?, isFromCache: Boolean) {
                Observable.just(t).observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            callbackInterface.onSuccess(it)
                        }
                callbackInterface.onFinish()
            }

            override fun onFailure(e: ResponseThrowable?) {
                val baseBean = BaseBean(e?.code?:0, e?.message)
                callbackInterface.onFailure(baseBean)
                callbackInterface.onFinish()
            }
        }))
    }




    fun getCommentData(id: String, page: Int, zt: String, callbackInterface: BaseCallbackInterface<CommentBean>) {
        // Only id and page go to loadComments.
        CommentApi.loadComments(id, page, BaseObserver(null, object : MvvmNetworkObserver<CommentBean> {
            // onSuccess gets the CommentBean only after resolveDataBean has filled in dataBean.
            override fun onSuccess(t: CommentBean?, isFromCache: Boolean) {
                // The data conversion in resolveDataBean goes through a full JSON round trip, so
                // it runs on the Schedulers.io() scheduler rather than the main thread, and the
                // result is then sent back to the main thread.
                Observable.just(t)
                        .observeOn(Schedulers.io())
                        .map {
                            resolveDataBean(it)
                        }.observeOn(AndroidSchedulers.mainThread()).subscribe {
                            callbackInterface.onSuccess(it)
                        }
                callbackInterface.onFinish()
            }

            override fun onFailure(e: ResponseThrowable?) {
                // The failure BaseBean is wrapped in a CommentBean, so onFailure gets the same
                // type that onSuccess does.
                callbackInterface.onFailure(CommentBean(BaseBean(e?.code?:0, e?.message)))
                callbackInterface.onFinish()
            }
        }))
    }


    fun resolveDataBean(data: CommentBean): CommentBean {
        // Serializes the untyped data field back to JSON and parses it as CommentDataBean. This
        // turns whatever structure the response produced into the typed bean. The method changes
        // the given instance and returns that same object.
        data.dataBean = GsonUtils.fromLocalJson(GsonUtils.toJson(data.data), CommentBean.CommentDataBean::class.java)
        // If parsing fails, a fresh CommentDataBean is used instead, so callers never see a null
        // dataBean.
        if (data.dataBean == null) {
            // 解析失败时给出空的数据对象
            data.dataBean = CommentBean.CommentDataBean()
        }
        return data
    }

    companion object {
        /**
         * Returns false after showing a toast for blank or one-character content, and returns true
         * for anything longer.
         */
        fun isContentValid(content: String): Boolean {
            var justify = true
            // The predicate strips every character up to and including the space (code 32) from
            // both ends, which covers tabs and newlines. For example, "  a\n" becomes "a".
            val trim = content.trim { it <= ' ' }
            if (TextUtils.isEmpty(trim)) {
                // Both toasts dereference BaseApplication.INSTANCE with !!, so this method throws
                // if the application instance has not been set.
                MyToast.show(BaseApplication.INSTANCE!!, BaseApplication.INSTANCE!!.resources.getString(R.string.comm_empty))
                justify = false
            } else if (trim.length <= 1) {
                MyToast.show(BaseApplication.INSTANCE!!, BaseApplication.INSTANCE!!.getString(R.string.comm_short))
                justify = false
            }
            return justify
        }

        // 检查 error code , 挂可以处理.
        fun handleErrorCode(context: Context, errorID: Int) {

            // Only 20000 through 20003 lead to an action. Any other errorID returns without doing
            // anything, and context is used only in the 20001 branch.
            if (errorID == 20000) { // 未登录
                ARouter.getInstance().build("/user/login").navigation()
            }
            else if (errorID == 20001) { // 登录过期
                // Clears the stored user info, then posts LoginEvent(false) before navigating.
                // Subscribers therefore see the logged-out state before the login screen opens.
                SharedPreferencesTools.clearUserInfo(context)
                RxBus.getInstance().post(LoginEvent(false))
                ARouter.getInstance().build("/user/login").navigation()
            }
            else if (errorID == 20002 || errorID == 20003) { // 未绑定或未验证手机号
                // Either of the two codes leads to the same phone route.
                ARouter.getInstance().build("/user/bandlephone").navigation()
            }

        }
    }
}
