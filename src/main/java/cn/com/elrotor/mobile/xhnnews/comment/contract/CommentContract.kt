/*
 * The calls a comment-list presenter makes on its screen. They cover filling the hot, latest and
 * later-page lists and switching between empty, content, error and no-more states. They also
 * control the dialogs and the bottom bar, and open the input, publish and detail screens.
 */
package cn.com.elrotor.mobile.xhnnews.comment.contract

import android.content.Context
import android.view.View
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.db.tables.Comment

/**
 * The comment list screen and what its presenter tells it.
 */
interface CommentContract {
    interface View {
        fun showHotComments(list: List<Comment>?)
        fun showLatestComments(list: List<Comment>?)
        fun showComments(data: List<Comment>)
        fun showNoMore()
        fun showEmpty()
        fun showContent()
        fun showError(showErrorView: Boolean, errorStr: String?)
        fun onRefreshComplete()
        fun refreshComments()
        fun dismissCommentDialog()
        fun dismissCustomDialog()
        fun showDetailBottom()
        fun hideDetailBottom()
        fun showCommentInput(userName: String)
        fun openPublish()
        fun createHeaderView(context: Context, title: String): android.view.View
        fun openCommentDetail(result: BaseBean)
        fun showCommentActions(comment: Comment?, commentId: String?)
    }
}
