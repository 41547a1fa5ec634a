package cn.com.elrotor.mobile.common.utils

/**
 * What the comment input reports: the text sent, and that it closed.
 */
interface ICommentCallback {
    fun onSubmit(content: String)

    fun dismiss()
}
