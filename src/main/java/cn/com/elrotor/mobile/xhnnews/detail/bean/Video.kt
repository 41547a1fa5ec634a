package cn.com.elrotor.mobile.xhnnews.detail.bean

/** The video of a news' detail. */
class Video {
    var url: String? = null
    var pic: String? = null
}
