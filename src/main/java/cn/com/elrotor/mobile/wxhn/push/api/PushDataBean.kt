package cn.com.elrotor.mobile.wxhn.push.api

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.wxhn.pushapi.PostErrorBody

/**
 * What the push server gets from this device. The device token, app id and logged-in user fill
 * themselves when the bean is made; ApiErrorService adds an error report.
 */
class PushDataBean {
    var deviceToken: String? = SharedPreferencesTools.getPushDeviceToken()
    var appId: String? = BaseApplication.sAppId
    var uid: String? = SharedPreferencesTools.getUserInfo("uid")
    var os: String = "android"
    var errorBody: PostErrorBody? = null
}
