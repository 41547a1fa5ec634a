/*
 * Fetches, through CgiNewsListApiInterface.fetchChannelTags, the tag data for every main channel
 * of the app id and keeps each channel's sub-channel list in memory. onSuccess fills the cache
 * keyed by main channel id and then passes the whole list on with notifyResult. getClasses reads
 * that cache. It returns nothing before the first response and nothing for an id the response did
 * not include. Each return to the foreground calls refresh() again, and failures are only logged.
 */
package cn.com.elrotor.mobile.common.basicdata.channeltag

import android.text.TextUtils
import android.util.Log
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.api.CgiNewsListApiInterface
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi

/**
 * Passed to the base model as its preference key.
 */
private const val PREF_KEY_SUB_CHANNEL = "pref_key_sub_channel_v2"

object ChannelTagInstance : MvvmBaseModel<ChannelTagListBean, List<ChannelTagListBean.Datum>>(
    false,
    PREF_KEY_SUB_CHANNEL,
    null
), ForegroundManager.Listener {
    /**
     * 子频道缓存，key值为主频道ID
     */
    private val classCache = HashMap<String, List<ChannelTagListBean.Clas>>()

    init {
        ForegroundManager.getInstance().addListener(this)
    }

    /**
     * An empty or null id, or one not in the cache, gives null.
     */
    fun getClasses(classId: String?): List<ChannelTagListBean.Clas>? {
        return if(!TextUtils.isEmpty(classId)){
            classCache[classId]
        }else{
            null
        }
    }

    override fun onSuccess(bean: ChannelTagListBean, isFromCache: Boolean) {
        if (bean?.data != null && bean.data!!.size > 0) {
            //缓存every频道对应的子频道列表
            for (datum in bean.data!!) {
                // Entries are only added or replaced, so a channel missing from a newer response
                // keeps its old list. A datum whose classId is null makes the !! throw.
                classCache[datum.classId!!] = datum.classes
            }
        }
        // The result is passed on even when data is null or empty, in which case the cache is left
        // unchanged.
        notifyResult(bean, bean.data, isFromCache)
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
        val apiService = XhnRmtApi.createService(CgiNewsListApiInterface::class.java)
        apiService.fetchChannelTags(BaseApplication.sAppId).subscribe(BaseObserver(null, this))
    }
}
