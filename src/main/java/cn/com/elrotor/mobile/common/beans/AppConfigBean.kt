package cn.com.elrotor.mobile.common.beans

/**
 * The response of the app configuration request.
 */
data class AppConfigBean(
    val data: AppConfigData? = null
)
