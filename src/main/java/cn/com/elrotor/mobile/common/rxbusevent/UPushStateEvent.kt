package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Posted when the Umeng push registration reports this device's token.
 */
class UPushStateEvent(val deviceToken: String?)
