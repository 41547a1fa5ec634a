package cn.com.elrotor.mobile.common.utils

/**
 * What the comment input reports: the text sent (the news comment dialog calls onSubmit, the
 * witness comment editor addComment; each caller overrides the one its dialog calls), and that it
 * closed.
 */
interface ICommentCallback {
    fun onSubmit(content: String) {}

    fun addComment(content: String) {}

    fun dismiss()
}
