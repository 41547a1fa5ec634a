package cn.com.elrotor.mobile.zhengwu.api

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptNewsListPackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptTypePackage
import io.reactivex.Observer

/**
 * The government departments: their types (with the departments of each) and a department's news.
 */
object GovDeptApi {
    fun getDeptTypes(observer: Observer<DeptTypePackage>) {
        XhnRmtApi.createService(ZhengWuApiInterface::class.java).getDeptTypes(BaseApplication.sAppId ?: "")
            .checkState()
            .subscribe(observer)
    }

    /**
     * @param page the page, from 1; a page holds 10 items
     */
    fun getDeptNewsList(govId: String, page: String, observer: Observer<DeptNewsListPackage>) {
        XhnRmtApi.createService(ZhengWuApiInterface::class.java).getDeptNewsList(govId, page)
            .checkState()
            .subscribe(observer)
    }
}
