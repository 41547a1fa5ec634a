/*
 * Holds the signed-in user's points data for display and keeps it in step with login state. The
 * object registers itself with RxBus on first use, so every LoginEvent triggers refresh(), and
 * loadConfig sends the points request only while the points feature is on and a user is logged in.
 * Replies come back through BaseObserver to onSuccess or onFailure, which store or clear pointData
 * and then post PointsInfoUpdateEvent so listeners can read getValidPoints again.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo

import android.util.Log
import android.widget.Toast

import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.common.api.beans.PointsInfoResponseData
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi

/**
 * Describe: 此类只关注需要展示在前端的值
 * 所有要展示在前端的积分值，都放在此类之中
 */
// Observer
object UserPointsInfo :
    MvvmBaseModel<PointsInfoResponseData, PointsInfoResponseData>(
        false, null, null,
        updateFromCache = false
    ) {
    /**
     * Null until a successful reply carries data, and reset to null after any failed request.
     */
    private var pointData: PointsInfoResponseData.Data? = null

    init {
        RxBus.getDefault().register(this)
    }
    /**
     * Returns -1 while no data is held, otherwise validPoints.
     */
    fun getValidPoints(): Int = when (pointData) {
        null -> -1
        else -> {
            // Only logs the value; the number returned comes from the line after this block.
            pointData?.apply {
                Log.d(tag, "$validPoints")
            }
            pointData!!.validPoints
        }
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        Log.d(tag, "LoginEvent received:${event.isLogin}")

        // Runs for logout as well as login; loadConfig decides whether a request is actually
        // sent.
        refresh()
    }

    override fun onSuccess(t: PointsInfoResponseData, isFromCache: Boolean) {
        pointData = t.data
        // The reply's data is stored before this check, so an expired-login reply still replaces
        // pointData; the LoginEvent(false) posted below also reaches onLoginEvent here and in
        // TodaySign, since both register with RxBus.
        if (t.errorId == 20004) {//登录过期要清除本地登录消息
            SharedPreferencesTools.clearUserInfo(BaseApplication.INSTANCE)
            RxBus.getDefault().post(UpdateInfoEvent(true))
            Toast.makeText(BaseApplication.INSTANCE, cn.com.elrotor.mobile.common.R.string.login_expired, Toast.LENGTH_LONG)
                .show()
            RxBus.getDefault().post(LoginEvent(false))
        }
        // Posted on every success, after any logout events above.
        RxBus.getDefault().post(PointsInfoUpdateEvent())
    }

    override fun onFailure(e: ResponseThrowable) {
        e.printStackTrace()
        Log.e(tag, e.message!!)
        // Makes getValidPoints return -1 until the next successful reply.
        pointData = null
        RxBus.getDefault().post(PointsInfoUpdateEvent())
    }

    override suspend fun loadConfig() {
        // 功能开启，且已登录，则更新数据
        if (AppInfoManager.isPointsEnabled && SharedPreferencesTools.isLogin()) {
            val userGrowApi = TuiGuangApi.createService(UserGrowApiInterface::class.java)
            val token = SharedPreferencesTools.getUserInfo("oauth_token")
            userGrowApi.getPointsInfo(
                "v2", token,
                BaseApplication.INSTANCE!!.resources.getString(cn.com.elrotor.mobile.common.R.string.appid)
            ).subscribe(BaseObserver(null, this))
        }
    }
}
