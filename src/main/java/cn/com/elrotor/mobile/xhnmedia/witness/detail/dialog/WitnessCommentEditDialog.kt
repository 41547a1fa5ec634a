package cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog

import android.content.Context
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.elrotor.mobile.common.utils.ICommentCallback
import cn.com.elrotor.mobile.common.views.emojicomment.CommentDialogV2

/**
 * The editor of a witness comment or reply: a text field (its hint says whom a reply answers) and
 * "发送", which hands a non-empty text to the callback and closes.
 */
object WitnessCommentEditDialog {
    fun showCommentDialog(context: Context, callback: ICommentCallback) = show(context, callback, "写评论…")

    fun showReplyDialog(context: Context, callback: ICommentCallback, hint: String) = show(context, callback, hint)

    private fun show(context: Context, callback: ICommentCallback, hint: String) {
        val dialog = CommentDialogV2(context)
        val input = EditText(context).apply { this.hint = hint }
        val send = TextView(context).apply { text = "发送"; setPadding(24, 16, 24, 16) }
        dialog.setContentView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            addView(input, LinearLayout.LayoutParams(0, -2, 1f))
            addView(send)
        })
        send.setOnClickListener {
            val content = input.text.toString().trim()
            if (content.isNotEmpty()) {
                callback.addComment(content)
                dialog.dismiss()
            }
        }
        dialog.setOnDismissListener { callback.dismiss() }
        dialog.show()
    }
}
