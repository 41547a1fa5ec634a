package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Posted when the user logs in (isLogin true) or out (false).
 */
class LoginEvent(val isLogin: Boolean)
