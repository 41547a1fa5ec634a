package cn.com.elrotor.mobile.common.appinfo

/**
 * The app's info from the user-grow back-end: whether points are on, the points pages (overview
 * and the user's details), and whether the promotion ("推广大使") is on, with its page.
 */
class AppInfoBean(val data: DataBean? = null) {
    class DataBean(
        val isPoints: Int = 0,
        val pointsUrl: String? = null,
        val pointsDetailUrl: String? = null,
        @get:JvmName("getIsPromote") val isPromote: Int = 0,
        val promoteUrl: String? = null
    )
}
