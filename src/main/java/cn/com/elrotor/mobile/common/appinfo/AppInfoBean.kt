package cn.com.elrotor.mobile.common.appinfo

/**
 * The app's info from the user-grow back-end: whether points are on, and the points page.
 */
class AppInfoBean(val data: DataBean? = null) {
    class DataBean(val isPoints: Int = 0, val pointsUrl: String? = null)
}
