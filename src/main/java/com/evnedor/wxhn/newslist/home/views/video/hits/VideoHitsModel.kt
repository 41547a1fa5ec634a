/*
 * Sends a hit for one video to the server and forwards the reply to the listener. loadVideo stores
 * the request fields and calls refresh. loadConfig builds the call from the stored newsId and
 * subscribes a BaseObserver wrapping this model. Results come back through onSuccess and
 * onFailure.
 */
package com.evnedor.wxhn.newslist.home.views.video.hits

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import com.evnedor.wxhn.newslist.home.api.QxrmtApiInterface
import io.reactivex.Observable

class VideoHitsModel(private val listener: IBaseModelListener<BaseBean>,) :
    MvvmBaseModel<BaseBean, BaseBean>(iBaseModelListener = listener) {
    private var newsId: String? = null
    private var from: String? = null
    private var status: String? = null
    /**
     * The fields are set before refresh() runs, so anything refresh() triggers reads this call's values.
     */
    fun loadVideo(newsId: String?, from: String?, zt: String?) {
        this.newsId = newsId
        this.from = from
        this.status = zt
        refresh()
    }

    /**
     * Both arguments of notifyResult get the same bean, since both type parameters of the base
     * model are BaseBean.
     */
    override fun onSuccess(t: BaseBean, isFromCache: Boolean) {
        notifyResult(t, t, isFromCache)
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override suspend fun loadConfig() {
        val observable: Observable<*>
        // The flag picks the client and endpoint: the V4 hits call on XhnRmtApi, otherwise the
        // plain hits call on ApixhncloudApi.
        if (BaseApplication.sIsXinhunan) {
            val params = XhnRmtApi.getAppIdParams()
            // A null newsId is sent as an empty id, as in the other branch.
            params["video_id"] = newsId ?: ""
            observable =
                XhnRmtApi.createService(QxrmtApiInterface::class.java).addVideoHitsV4(params)
        } else {
            val params = ApixhncloudApi.getAppIdParams()
            params["video_id"] = newsId ?: ""
            observable = ApixhncloudApi.createService(QxrmtApiInterface::class.java).addVideoHits(params)
        }
        // This cast is unchecked, so it only lets the call compile and adds no type check at run
        // time.
        @Suppress("UNCHECKED_CAST")
        observable.subscribe(BaseObserver(this, this as MvvmNetworkObserver<Any?>))
    }
}
