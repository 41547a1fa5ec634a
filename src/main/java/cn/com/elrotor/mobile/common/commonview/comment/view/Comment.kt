package cn.com.elrotor.mobile.common.commonview.comment.view

/**
 * A comment as a card shows it.
 */
class Comment {
    var Content: String = ""
}
