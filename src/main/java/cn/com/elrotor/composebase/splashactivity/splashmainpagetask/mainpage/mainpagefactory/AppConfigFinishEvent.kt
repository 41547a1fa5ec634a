package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

/**
 * Posted when a loading of the app configuration has ended, with a new configuration or with a
 * failure.
 */
class AppConfigFinishEvent
