package cn.com.elrotor.mobile.base.widget.commondialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView
import com.lxj.xpopup.interfaces.OnConfirmListener

/**
 * The app's common dialogs.
 */
class CommonDialog {
    companion object {
        /**
         * A loading popup over the activity with the text; not shown yet. With blockBackground the
         * screen under it takes no touch while it shows.
         */
        fun createLoadingView(activity: Activity?, text: String, blockBackground: Boolean): LoadingPopupView =
            LoadingPopupView(activity, text).apply {
                popupInfo.isDismissOnTouchOutside = !blockBackground
                isClickable = blockBackground
            }

        /**
         * Asks to confirm the message: onConfirm runs when the confirm button is tapped.
         */
        fun showConfirmDialog(context: Context, message: String?, cancelText: String, confirmText: String, onConfirm: () -> Unit) {
            AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(cancelText, null)
                .setPositiveButton(confirmText) { _, _ -> onConfirm() }
                .show()
        }

        fun showConfirmDialog(context: Context, message: String?, cancelText: String, confirmText: String, listener: OnConfirmListener) =
            showConfirmDialog(context, message, cancelText, confirmText) { listener.onConfirm() }
    }
}
