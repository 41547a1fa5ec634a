/*
 * Binds Comment rows for a paged list. Reply and delete are registered as child clicks for the
 * host to handle. The like button is handled here: it posts a like through CommentModel, raises
 * the local count on success and redraws the list. Whether a comment is liked is read from
 * preferences on each bind.
 */
package cn.com.elrotor.mobile.xhnnews.comment.adapter

import android.content.Context
import android.text.format.DateFormat
import android.view.View
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.commonview.comment.model.CommentModel
import cn.com.elrotor.mobile.common.db.tables.Comment
import cn.com.elrotor.mobile.xhnnews.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The rows of a comment list: who, when, what, the likes (a tap likes it) and reply, with delete
 * on the user's own comments.
 */
class CommentRvAdapter(context: Context, layoutResId: Int, data: MutableList<Comment>) :
    BaseQuickAdapter<Comment, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    interface ReplyClickListener {
        fun onReplyClick(userName: String)
    }

    private var replyClickListener: ReplyClickListener? = null

    init {
        addChildClickViewIds(R.id.comment_reply, R.id.comment_delete)
    }

    fun setReplyClickListener(listener: ReplyClickListener) {
        replyClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: Comment) {
        // A row counts as the user's own only when someone is logged in and its UserID equals the
        // stored "uid"; delete is shown only then.
        val mine = SharedPreferencesTools.isLogin() && item.UserID == SharedPreferencesTools.getUserInfo("uid")
        // Time is in seconds, hence the ×1000 for the millisecond-based format.
        holder.setText(R.id.comment_username, item.UserName)
            .setText(R.id.comment_content, item.Content)
            .setText(R.id.comment_time, DateFormat.format("yyyy-MM-dd HH:mm", item.Time * 1000))
            .setText(R.id.comment_zan, item.Zan.toString())
            .setGone(R.id.comment_delete, !mine)
        holder.getView<View>(R.id.comment_zan).isSelected = SharedPreferencesTools.isCommentZan(context, item.ID)
        // The listener is set again on each bind so that it holds the item of the row now shown.
        holder.getView<View>(R.id.comment_zan).setOnClickListener { like(item) }
    }

    private fun like(item: Comment) {
        // A comment already liked on this device sends no request.
        if (SharedPreferencesTools.isCommentZan(context, item.ID)) return
        CommentModel().addCommentZan(item.NewsID, item.ID, object : BaseCallbackInterface<BaseBean> {
            override fun onSuccess(t: BaseBean) {
                // A reply whose statecode is not 1 goes through the failure path, which shows its
                // message.
                if (t.statecode != 1) return onFailure(t)
                // The count is raised locally rather than reloaded, and notifyDataSetChanged
                // redraws every row.
                item.Zan++
                notifyDataSetChanged()
            }

            override fun onFailure(t: BaseBean) {
                MyToast.show(context, t.message)
                // After the toast, the errorID is handed on to CommentModel.handleErrorCode.
                CommentModel.handleErrorCode(context, t.errorID)
            }

            override fun onFinish() {}
        })
    }
}
