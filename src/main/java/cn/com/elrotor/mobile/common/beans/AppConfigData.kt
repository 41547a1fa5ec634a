package cn.com.elrotor.mobile.common.beans

/**
 * The app configuration the server sends.
 */
data class AppConfigData(
    val tabs: List<Tab>? = null,
    val detail: Detail? = null,
    /** texts shown by the pull-to-refresh header */
    val refreshBg: List<String>? = null,
    val uuidToken: String? = null,
    /** ids of the users whose comments are marked as VIP */
    val uidComemt: List<String>? = null,
    val shortVideo: ShortVideo? = null,
    /** 1 shows the AR entry */
    val showAr: Int? = null,
    val orgId: Int? = null,
    /** 1 asks for an app update */
    val update: Int? = null,
    val newsTopBg: MoshiNewsTopBg? = null,
    val allowScheme: List<String>? = null,
    val allowSchemeToast: List<String>? = null,
    val huodong: MoshiHuodong? = null,
    val refreshBgImage: List<RefreshBgImage>? = null,
    /** "gray" shows the whole app in grey */
    val theme: String? = null,
    /** seconds a launch ad shows (the other back-end) */
    val welcome_show_time: Int = 3
) {
    data class Tab(
        val id: String? = null,
        val shortVideo: List<ShortVideoNavBean>? = null
    )

    /** urls of the stylesheet and script injected into news detail pages */
    data class Detail(
        val contentCss: String? = null,
        val contentJs: String? = null
    )

    /** limits of recorded short videos, -1 when not given */
    data class ShortVideo(
        val recordMaxDuration: Int? = null,
        val videoMaxSize: Int = -1,
        val shortVideoWatermark: String? = null
    )

    data class RefreshBgImage(
        val imageUrl: String? = null
    )
}
