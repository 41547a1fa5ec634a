package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Posted when the device's city has been found and stored.
 */
class LocationSuccessEvent
