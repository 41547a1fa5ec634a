package cn.com.elrotor.mobile.xhnmedia.witness.detail.api

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessCommentPackage
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessReplyPackage
import io.reactivex.Observable
import io.reactivex.Observer

/**
 * A witness item's comments and their replies, 10 a page; posting a comment or a reply and liking
 * a comment (as the logged-in user).
 */
object WitnessDetailApi {
    private val api get() = XhnRmtApi.createService(WitnessDetailApiInterface::class.java)

    fun getCommentList(witnessId: String, page: Int, observer: Observer<WitnessCommentPackage>) =
        api.getCommentList(witnessId, page).checkState().subscribe(observer)

    fun getReplyList(commentId: String, page: Int, observer: Observer<WitnessReplyPackage>) =
        api.getReplyList(commentId, page).checkState().subscribe(observer)

    fun postComment(witnessId: String, content: String, observer: Observer<BaseBean>) =
        api.postComment(witnessId, content).checkState().subscribe(observer)

    fun postReply(witnessId: String, replyId: String, content: String, observer: Observer<BaseBean>) =
        api.postReply(witnessId, replyId, content).checkState().subscribe(observer)

    fun postZan(witnessId: String, commentId: String, observer: Observer<BaseBean>) =
        api.postZan(witnessId, commentId).checkState().subscribe(observer)

    /**
     * An answer whose statecode is not 1 becomes an error with the server's message.
     */
    private fun <T : BaseBean> Observable<T>.checkState(): Observable<T> = map {
        if (it.statecode != 1) throw ResponseThrowable(it.message, it.errorID)
        it
    }
}
