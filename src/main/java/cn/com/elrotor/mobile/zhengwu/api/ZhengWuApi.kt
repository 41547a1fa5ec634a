/*
 * Asks the server for the wenzheng types and defines checkState, which each request here and in
 * GovDeptApi passes through before it reaches its observer.
 */
package cn.com.elrotor.mobile.zhengwu.api

import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WenZhengTypePackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.ZhengWuBaseBean
import io.reactivex.Observable
import io.reactivex.Observer

object ZhengWuApi {
    fun getWenZhengTypes(appId: String, observer: Observer<WenZhengTypePackage>) {
        XhnRmtApi.createService(ZhengWuApiInterface::class.java).getWenZhengTypes(appId)
            .checkState()
            .subscribe(observer)
    }
}

/**
 * Turns an answer whose statecode is not 1 into an error carrying the server's message.
 */
fun <T : ZhengWuBaseBean> Observable<T>.checkState(): Observable<T> = map {
    // Throwing inside map sends the ResponseThrowable to the observer's onError. For example,
    // statecode 0 ends the stream with the server's message and code.
    if (it.statecode != 1) throw ResponseThrowable(it.message, it.statecode)
    it
}
