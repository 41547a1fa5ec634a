package cn.com.elrotor.mobile.common.views.emojicomment

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * The comment input dialog; it counts the ones showing, so that other popups can keep away.
 */
open class CommentDialogV2(context: Context) : AppCompatDialog(context) {
    override fun onStart() {
        super.onStart()
        showing++
    }

    override fun onStop() {
        showing--
        super.onStop()
    }

    companion object {
        private var showing = 0

        fun isShowing(): Boolean = showing > 0
    }
}
