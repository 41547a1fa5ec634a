package cn.com.elrotor.mobile.xhnnews.detail.bean

/** The topic tag of a news' detail. */
class Topic {
    var id: String? = null
    var title: String? = null
}
