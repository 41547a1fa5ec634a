/*
 * Keeps the hot-search list as Compose state. In the Xinhunan build it fetches the list through
 * XhnApi2ApiInterface, and in any other build it sends no request. onSuccess replaces the list
 * only when the response has entries. After every success it calls notifyResult and posts
 * HotSearchListUpdateEvent. Each return to the foreground calls refresh(), and failures are only
 * logged.
 */
package cn.com.elrotor.mobile.common.basicdata.hotsearch

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.api.XhnApi2ApiInterface
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi

/**
 * A null preference key is passed to the base model.
 */
object HotSearchInstance : MvvmBaseModel<HotSearchListBean, List<HotSearchListBean.HotSearch>>(
    false,
    null,
    null
), ForegroundManager.Listener {
    /**
     * The list is a Compose snapshot state list, so composables reading it update when it is
     * cleared and refilled.
     */
    val hotSearches = mutableStateListOf<HotSearchListBean.HotSearch>()

    override fun onSuccess(bean: HotSearchListBean, isFromCache: Boolean) {
        // A null or empty list keeps the previous entries instead of clearing them.
        if (bean.hotSearches?.size?:0>0) {
            hotSearches.clear()
            hotSearches.addAll(bean.hotSearches)
        }
        // notifyResult and the update event follow every success, including one whose list was
        // empty and left unchanged.
        notifyResult(bean, bean.hotSearches, isFromCache)
        RxBus.getInstance().post(HotSearchListUpdateEvent())
    }

    init {
        ForegroundManager.getInstance().addListener(this)
    }

    override fun onBecameForeground() {
        refresh()
    }

    override fun onBecameBackground() {
    }

    override fun onFailure(e: ResponseThrowable) {
        e.printStackTrace()
        Log.e(tag, "Message:" + e.message)
    }

    override suspend fun loadConfig() {
        if(!BaseApplication.sIsXinhunan)return
        val apiService = XhnRmtApi.createService(XhnApi2ApiInterface::class.java)
        // The argument is the current time in milliseconds as text, so it differs on every call.
        apiService.fetchHotSearch(System.currentTimeMillis().toString() + "").subscribe(BaseObserver(null, this))
    }
}
