package cn.com.elrotor.mobile.common.commonview.comment.bean

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.mobile.common.db.tables.Comment
import com.google.gson.annotations.SerializedName

/**
 * A page of a news' comments: data as the server sends it, dataBean as read from it.
 */
class CommentBean() : BaseBean() {
    var data: Any? = null

    @Transient
    var dataBean: CommentDataBean? = null

    constructor(bean: BaseBean) : this() {
        statecode = bean.statecode
        errorID = bean.errorID
        message = bean.message
    }

    /** The hot comments (first page only) and the latest ones of the page. */
    class CommentDataBean {
        @SerializedName("hot")
        var hot: List<Comment>? = null

        @SerializedName("list")
        var list: List<Comment>? = null
    }
}
