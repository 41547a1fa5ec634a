/*
 * Binds each comment row of a witness item's comment list and builds its reply lines by hand
 * inside a LinearLayout. Taps on the comment and like buttons reach whoever listens for item child
 * clicks on the adapter. Taps on a reply line go to the ChildReplyListener given at construction.
 * The reply-count line opens a popup of the comment's replies for witnessId. The liked state is
 * read from local preferences on every bind, so a recycled row always shows the state of the
 * comment it now holds.
 */
package cn.com.elrotor.mobile.xhnmedia.witness.detail.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.detail.bean.WitnessCommentPackage
import cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog.WitnessCommentListPopupView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.XPopup

/**
 * A witness item's comments: author, text, time and likes (one more when liked on this device),
 * the comment and like buttons (item child clicks), the first replies (a tap answers the reply) and
 * "共N条回复", which opens the comment's replies.
 */
class WitnessCommentAdapter(
    layoutResId: Int,
    data: MutableList<WitnessCommentPackage.CommentDataBean>,
    private val witnessId: String,
    private val childReplyListener: ChildReplyListener
) : BaseQuickAdapter<WitnessCommentPackage.CommentDataBean, BaseViewHolder>(layoutResId, data), LoadMoreModule {

    /**
     * Receives the id and the author name of the reply line that was tapped.
     */
    interface ChildReplyListener {
        fun onChildReply(replyId: String, userName: String)
    }

    init {
        // Registering the two buttons makes their taps arrive through the adapter's child-click
        // listener, so they are not handled here.
        addChildClickViewIds(R.id.btn_comment, R.id.btn_zan)
    }

    override fun convert(holder: BaseViewHolder, item: WitnessCommentPackage.CommentDataBean) {
        CommonTools.loadHeadImage(context, item.avatar, holder.getView<ImageView>(R.id.iv_head), R.mipmap.ic_user_head, R.mipmap.ic_user_head, Color.parseColor("#FF867D"))
        holder.setText(R.id.tv_username, item.userName)
        holder.setText(R.id.tv_comment_content, item.content)
        holder.setText(R.id.tv_time, DateUtil.formatterDate(item.addTime.toLong()))
        // A like stored on this device adds one to the server's upvote count. For example, upvote
        // "12" with liked shows the formatted count of 13.
        val liked = SharedPreferencesTools.isCommentZan(context, item.id)
        holder.setText(R.id.lv_Item_likes_count, CommonTools.formatCount(item.upvote.toInt() + if (liked) 1 else 0))
        // Child 1 is shown for a liked comment and child 0 otherwise.
        holder.getView<ViewFlipper>(R.id.comment_like_vf).displayedChild = if (liked) 1 else 0
        val replies = holder.getView<LinearLayout>(R.id.reply_list)
        // Rows are recycled, so the previous comment's reply views must be cleared first, or
        // replies would pile up.
        replies.removeAllViews()
        // A null replyList adds no lines. Only the replies sent along with the comment get a line,
        // and a tap on one answers that reply.
        item.replyList.orEmpty().forEach { reply ->
            replies.addView(TextView(context).apply {
                text = "${reply.userName}：${reply.content}"
                setOnClickListener { childReplyListener.onChildReply(reply.id, reply.userName) }
            })
        }
        // replyNum counts all replies, not just those in replyList. At zero no count line is
        // added; replyNum 5 gives "共5条回复".
        if (item.replyNum > 0) {
            replies.addView(TextView(context).apply {
                text = "共${item.replyNum}条回复"
                setTextColor(Color.parseColor("#4A90E2"))
                setOnClickListener {
                    XPopup.Builder(context).asCustom(WitnessCommentListPopupView(context, witnessId, item.id, true)).show()
                }
            })
        }
    }
}
