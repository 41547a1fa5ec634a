/*
 * Keeps, as one shared model, whether points are enabled, the points page URL and the last data
 * block from the app-info response. loadConfig sends the request with the TuiGuangApi app-id
 * parameters, and the result arrives in onSuccess or onFailure through BaseObserver with this
 * object as the listener. Each return to the foreground calls refresh() again. Failures are only
 * logged, so the earlier values stay as they were.
 */
package cn.com.elrotor.mobile.common.appinfo

import android.util.Log
import androidx.compose.runtime.mutableStateOf
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointsinfo.UserPointsInfo
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi

/**
 * 接口请求用户积分落地页地址
 */
object AppInfoManager : MvvmBaseModel<AppInfoBean, AppInfoBean>(
    spKey = "app_info_pref_key"
), ForegroundManager.Listener {
    private val logTag = "tag_appinfo_manager"
    /**
     * Compose state, so any UI reading isPointsEnabled or pointsState recomposes when onSuccess
     * changes it.
     */
    val pointsState = mutableStateOf(false)

    val isPointsEnabled: Boolean
        get() = pointsState.value

    var pointsUrl: String
    var data: AppInfoBean.DataBean = AppInfoBean.DataBean()

    init {
        pointsUrl = ""
        // Registering here means every return to the foreground triggers onBecameForeground and a
        // new refresh.
        ForegroundManager.getInstance().addListener(this)
    }

    override fun onSuccess(bean: AppInfoBean, isFromCache: Boolean) {
        // True only when data is present and isPoints is exactly 1. A missing data block or any
        // other value, such as 0 or 2, turns points off.
        pointsState.value = bean?.data != null && bean.data?.isPoints == 1
        if (pointsState.value) {
            // The point config, user points and sign-in models are reloaded only while points are
            // enabled.
            AppPointsInfo.refresh()
            UserPointsInfo.refresh()
            TodaySign.refresh()
        }

        // Unlike data below, the URL is reset to an empty string when the response has none.
        pointsUrl = bean?.data?.pointsUrl ?: ""

        // A response without data keeps the previous DataBean rather than clearing it.
        if (bean != null && bean.data != null) {
            data = bean.data
        }
    }

    override fun onBecameForeground() {
        refresh()
    }

    override fun onBecameBackground() {
    }

    override fun onFailure(e: ResponseThrowable) {
        Log.e(logTag, " onFailure : " + e?.message)
    }

    override suspend fun loadConfig() {
        // No request is sent on big screens, so the fields there keep their defaults.
        if (Tools.isBigScreen()) return

        val map = TuiGuangApi.appIdParams


        TuiGuangApi.createService<UserGrowApiInterface>(UserGrowApiInterface::class.java)
                .fetch("v2", map).subscribe(BaseObserver(null, this))
    }
}
