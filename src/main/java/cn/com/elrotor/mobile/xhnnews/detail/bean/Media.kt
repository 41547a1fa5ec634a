package cn.com.elrotor.mobile.xhnnews.detail.bean

/** The Xinhunan account a news' detail comes from. */
class Media {
    var id: String? = null
    var name: String? = null
    var avatar: String? = null
}
