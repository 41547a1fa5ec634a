package cn.com.elrotor.mobile.common.utils

/**
 * The comment editor's answer: the text to send, or that it closed.
 */
interface ICommentCallback {
    fun addComment(content: String)

    fun dismiss()
}
