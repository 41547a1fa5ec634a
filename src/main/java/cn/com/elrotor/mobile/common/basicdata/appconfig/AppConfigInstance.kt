package cn.com.elrotor.mobile.common.basicdata.appconfig

/**
 * Changing this string leaves values saved under the old key unread.
 */
private const val PREF_KEY_XHN_CLOUD_APP_CONFIG = "pref_key_xhn_cloud_app_config"
