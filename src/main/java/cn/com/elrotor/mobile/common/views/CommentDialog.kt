/*
 * A DialogFragment comment box: newInstance stores the callback and hint, onCreateView shows the
 * hint (a default string when it is empty) and passes the field's text to onSubmit on each send
 * tap, and onDismiss reports the close. After release, sends and closes reach no callback.
 */
package cn.com.elrotor.mobile.common.views

import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.utils.ICommentCallback

/**
 * The comment input: a text field under the hint and a send button, which hands the text to the
 * callback; the callback hears when it closes.
 */
class CommentDialog : DialogFragment() {
    private var callback: ICommentCallback? = null
    private var hint: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.comment_dialog, container, false)
        val input = view.findViewById<EditText>(R.id.comment_input)
        input.hint = hint.ifEmpty { getString(R.string.say_something_text) }
        view.findViewById<View>(R.id.comment_send).setOnClickListener { callback?.onSubmit(input.text.toString()) }
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.dismiss()
    }

    fun release() {
        callback = null
    }

    companion object {
        /**
         * The fields are set directly rather than through arguments, so a fragment the system
         * recreates starts with no callback and the default hint.
         */
        fun newInstance(callback: ICommentCallback, hint: String): CommentDialog = CommentDialog().also {
            it.callback = callback
            it.hint = hint
        }
    }
}
