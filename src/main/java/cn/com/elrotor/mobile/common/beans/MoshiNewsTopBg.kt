package cn.com.elrotor.mobile.common.beans

/**
 * The configured look of the top bar and the channel tabs; its JSON also reads as NewsTopBg.
 */
data class MoshiNewsTopBg(
    val bg: String? = null,
    val bgAndroid: String? = null,
    val iconAndroid: String? = null,
    val iconHeadNewsPaper: String? = null,
    val iconHeadSearch: String? = null,
    val iconHeadUser: String? = null,
    val iconHeadUnderline: String? = null,
    val colorSearchHint: String? = null,
    val colorSearchBg: String? = null,
    val colorColumnTextNormal: String? = null,
    val colorColumnTextSelected: String? = null,
    val colorColumnTextUnderline: String? = null,
    val newsTopTodaySigned: String? = null,
    val newsTopTodayUnsign: String? = null
)
