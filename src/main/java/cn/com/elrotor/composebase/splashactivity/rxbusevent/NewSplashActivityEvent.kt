package cn.com.elrotor.composebase.splashactivity.rxbusevent

/**
 * Posted when a new splash activity is created while the main page factory already exists.
 */
class NewSplashActivityEvent
