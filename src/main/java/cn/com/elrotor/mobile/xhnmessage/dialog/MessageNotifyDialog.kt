package cn.com.elrotor.mobile.xhnmessage.dialog

import android.app.Activity
import android.app.AlertDialog

import org.json.JSONObject

/**
 * A message-center push shown over the current page: the "title" and "content" of the push's
 * param JSON, closed by its OK button.
 */
class MessageNotifyDialog(activity: Activity, param: String) : AlertDialog(activity) {
    init {
        val json = JSONObject(param)
        setTitle(json.optString("title"))
        setMessage(json.optString("content"))
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok)) { dialog, _ -> dialog.dismiss() }
    }

    companion object {
        fun show(activity: Activity?, param: String) {
            // No page in front, or one that is closing: nothing to show the dialog over.
            if (activity == null || activity.isFinishing) return
            MessageNotifyDialog(activity, param).show()
        }
    }
}
