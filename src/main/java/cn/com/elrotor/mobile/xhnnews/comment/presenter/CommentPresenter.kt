/*
 * Drives a CommentContract.View. loadComments records the news id, which deleteComment later uses,
 * so a delete applies to the last news loaded. Publishing and replying share one callback built by
 * posted: on success it closes the input dialog, shows a toast and refreshes the list. Every
 * failure path goes through failed, which shows the message and hands the errorID to
 * CommentModel.handleErrorCode.
 */
package cn.com.elrotor.mobile.xhnnews.comment.presenter

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.commonview.comment.api.CommentApi
import cn.com.elrotor.mobile.common.commonview.comment.bean.CommentBean
import cn.com.elrotor.mobile.common.commonview.comment.model.CommentModel
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.xhnnews.comment.contract.CommentContract
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Loads a news' comments page by page (the hot ones with the first page), posts, replies and
 * deletes through CommentModel / CommentApi; a login or phone error leads to login or binding.
 */
class CommentPresenter(private val view: CommentContract.View) {
    private val model = CommentModel()
    /**
     * Empty until loadComments runs, so a delete before then sends an empty news id.
     */
    private var newsId = ""

    fun loadComments(newsId: String, page: Int, type: String) {
        this.newsId = newsId
        model.getCommentData(newsId, page, type, object : BaseCallbackInterface<CommentBean> {
            override fun onSuccess(t: CommentBean) {
                // A statecode other than 1 goes through the failure path.
                if (t.statecode != 1) return onFailure(t)
                val list = t.dataBean?.list ?: emptyList()
                // Page 1 fills the hot and latest sections and picks the empty or content state.
                // Later pages only append, and only when the list is non-empty.
                if (page == 1) {
                    view.showHotComments(t.dataBean?.hot ?: emptyList())
                    view.showLatestComments(list)
                    if (list.isEmpty()) view.showEmpty() else view.showContent()
                } else if (list.isNotEmpty()) {
                    view.showComments(list)
                }
                view.onRefreshComplete()
                // A page shorter than PAGE_SIZE is the last one: 7 comments on page 3 shows no
                // more, while a full page of 10 keeps loading on. An empty page 1 also shows no
                // more.
                if (list.size < PAGE_SIZE) view.showNoMore()
            }

            override fun onFailure(t: CommentBean) {
                view.onRefreshComplete()
                view.showError(true, t.message)
            }

            override fun onFinish() {}
        })
    }

    fun publishComment(newsId: String, content: String, type: String) =
        model.addComment(newsId, content, type, posted("评论成功"))

    fun replyComment(newsId: String, replyId: String, content: String, type: String) =
        model.addCommentReply(newsId, replyId, content, type, posted("回复成功"))

    fun deleteComment(commentId: String) {
        CommentApi.removeComment(newsId, commentId, BaseObserver(null, object : MvvmNetworkObserver<BaseBean> {
            override fun onSuccess(t: BaseBean?, isFromCache: Boolean) {
                // A null body is reported through failed with a default BaseBean.
                if (t?.statecode == 1) view.refreshComments() else failed(t ?: BaseBean())
            }

            // A network error is wrapped in a BaseBean with the exception message, so it takes the
            // same path as a server error.
            override fun onFailure(e: ResponseThrowable?) = failed(BaseBean(0, e?.message))
        }))
    }

    private fun posted(done: String) = object : BaseCallbackInterface<BaseBean> {
        override fun onSuccess(t: BaseBean) {
            if (t.statecode != 1) return failed(t)
            view.dismissCommentDialog()
            MyToast.show(done)
            view.refreshComments()
        }

        override fun onFailure(t: BaseBean) = failed(t)

        override fun onFinish() {
            // Dismissing touches views, so the call is posted to the main thread whatever thread
            // onFinish runs on.
            AndroidSchedulers.mainThread().scheduleDirect { view.dismissCustomDialog() }
        }
    }

    private fun failed(t: BaseBean) {
        MyToast.show(t.message)
        // The application context is used because the presenter holds no Context of its own.
        CommentModel.handleErrorCode(BaseApplication.INSTANCE, t.errorID)
    }

    companion object {
        /**
         * The number of comments in a full page, used to detect the last page.
         */
        private const val PAGE_SIZE = 10

        fun checkContent(content: String): Boolean = CommentModel.isContentValid(content)
    }
}
