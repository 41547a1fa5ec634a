package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Posted when the configuration brought a promotion (stored with SharedPreferencesTools.setHuodong).
 */
class HuodongEvent
