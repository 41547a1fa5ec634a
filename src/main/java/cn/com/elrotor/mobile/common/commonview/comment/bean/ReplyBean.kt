package cn.com.elrotor.mobile.common.commonview.comment.bean

import cn.com.elrotor.composebase.beans.BaseBean

/**
 * A page of a comment's replies, as the server sends it (read as comments with Gson).
 */
class ReplyBean : BaseBean() {
    var data: Any? = null
}
