package cn.com.elrotor.mobile.xhnnews.zhuanti.model

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.zhuanti.api.XhnRmtZhuantiApiInterface

/**
 * Requests a special topic from the Xinhunan back-end; the answer reaches the observer on the
 * main thread.
 */
object ZhuantiModelForXhnRmt {
    fun requestZhuanti(classid: String?, observer: MvvmNetworkObserver<BaseBean>) {
        XhnRmtApi.createService(XhnRmtZhuantiApiInterface::class.java)
            .getZhuanti(classid, BaseApplication.sAppId)
            .subscribe(BaseObserver(null, observer))
    }
}
