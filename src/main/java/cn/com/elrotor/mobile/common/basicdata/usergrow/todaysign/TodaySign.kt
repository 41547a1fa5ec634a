/*
 * Tracks whether the logged-in user has signed in today, exposing it as Compose state. Like the
 * points model, it registers with RxBus so each LoginEvent calls refresh(), and loadConfig
 * requests sign-in status only when the points feature is on and a user is logged in. On an actual
 * login it also asks PointsApiUtil to award login points when AppPointsInfo has that key.
 * onSuccess and onFailure update todaySignedState and then post TodaySignUpdateEvent.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign

import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.common.api.beans.TodaySignResponseData
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.PointsApiUtil
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi

// Observer
object TodaySign :
    MvvmBaseModel<TodaySignResponseData, TodaySignResponseData>(
        false, null, null,
        updateFromCache = false
    ) {
    /**
     * Composables that read value recompose when it changes; it stays false until a reply says
     * today is signed, and goes back to false on failure or on a reply without data.
     */
    var todaySignedState: MutableState<Boolean> = mutableStateOf(false)

    init {
        RxBus.getDefault().register(this)
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        Log.d(tag, "LoginEvent received:${event.isLogin}")
        refresh()

        // Logout events only refresh; login points are requested just for login events, and only
        // if the key is configured.
        if(event.isLogin){
            val loginPointsKey = AppPointsInfo.loginPointsKey
            if(AppPointsInfo.hasKey(loginPointsKey)){
                PointsApiUtil.requestPoints(loginPointsKey)
            }

        }
    }

    override fun onSuccess(t: TodaySignResponseData, isFromCache: Boolean) {
        // A reply with null data counts as not signed.
        todaySignedState.value = if (t.data != null) {
            t.data.isTodaySigned
        } else {
            false
        }
        // Same expired-login handling as in UserPointsInfo: stored user info is cleared, UI and
        // login listeners are notified, and the LoginEvent(false) posted last comes back to
        // onLoginEvent here.
        if (t.errorId == 20004) {//登录过期要清除本地登录消息
            SharedPreferencesTools.clearUserInfo(BaseApplication.INSTANCE)
            RxBus.getDefault().post(UpdateInfoEvent(true))
            Toast.makeText(BaseApplication.INSTANCE, cn.com.elrotor.mobile.common.R.string.login_expired, Toast.LENGTH_LONG)
                .show()
            RxBus.getDefault().post(LoginEvent(false))
        }
        RxBus.getDefault().post(TodaySignUpdateEvent())
    }

    override fun onFailure(e: ResponseThrowable) {
        e.printStackTrace()
        Log.e(tag, e.message!!)
        todaySignedState.value = false
        RxBus.getDefault().post(TodaySignUpdateEvent())
    }

    override suspend fun loadConfig() {
        // 功能开启，且已登录，则更新数据
        if (AppInfoManager.isPointsEnabled && SharedPreferencesTools.isLogin()) {
            val userGrowApi = TuiGuangApi.createService(UserGrowApiInterface::class.java)
            val token = SharedPreferencesTools.getUserInfo("oauth_token")
            userGrowApi.getTodaySignInfo(
                "v2", token,
                BaseApplication.INSTANCE!!.resources.getString(cn.com.elrotor.mobile.common.R.string.appid)
            ).subscribe(BaseObserver(null, this))
        }
    }
}
