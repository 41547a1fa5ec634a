/*
 * Sends a like for one news. submitZan stores the id before calling refresh, so that loadConfig
 * reads the new id when it builds the form of app-id parameters plus tid. A BaseObserver receives
 * the server's answer, and handleConfig passes it on to the listener.
 */
package com.evnedor.wxhn.newslist.home.views.video.zan

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi

/**
 * Likes a video news; the listener gets the server's answer.
 */
class VideoZanModel(listener: IBaseModelListener<BaseBean>) :
    MvvmBaseModel<BaseBean, BaseBean>(iBaseModelListener = listener) {
    private var newsId: String? = null

    fun submitZan(newsId: String?) {
        this.newsId = newsId
        refresh()
    }

    override fun handleConfig(config: BaseBean, isFromCache: Boolean) {
        // The answer is handed on unchanged, as both values of notifyResult.
        notifyResult(config, config, isFromCache)
    }

    override suspend fun loadConfig() {
        val params = XhnRmtApi.getAppIdParams()
        // A null id is sent as an empty tid; the field is never left out.
        params["tid"] = newsId ?: ""
        XhnRmtApi.createService(VideoZanApiInterface::class.java).addZan(params).subscribe(BaseObserver(this, this))
    }
}
