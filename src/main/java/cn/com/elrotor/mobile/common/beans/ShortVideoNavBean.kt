package cn.com.elrotor.mobile.common.beans

/**
 * A tab of the short-video page: type "1" witnesses, "2" live videos, otherwise a web page at url.
 */
data class ShortVideoNavBean(
    val type: String? = null,
    val title: String? = null,
    val url: String? = null
)
