package cn.com.elrotor.mobile.common.beans

/**
 * The promotion (huodong) the server currently runs.
 */
data class MoshiHuodong(
    val id: String? = null,
    val title: String? = null,
    val image: String? = null,
    val url: String? = null
)
