package com.evnedor.wxhn.newslist.home

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.api.XhnRmtNewsListApiInterface
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi

/**
 * A news list of the Xinhunan back-end, page by page: each page (NET) is fetched, turned into list
 * items by handleConfig and handed on to the list; a failed page is handed on as its message.
 */
abstract class XhnRmtListModel<NET : Any>(
    listener: IBaseModelListener<List<BaseViewModel>>
) : MvvmBaseModel<NET, List<BaseViewModel>>(isPaging = true, iBaseModelListener = listener) {

    protected abstract suspend fun fetch(api: XhnRmtNewsListApiInterface, page: Int): NetworkResponse<NET>

    override suspend fun loadConfig() {
        when (val response = fetch(XhnRmtApi.createService(XhnRmtNewsListApiInterface::class.java), pageNumber)) {
            is NetworkResponse.Success -> handleConfig(response.body, false)
            is NetworkResponse.ApiError -> loadFail((response.body as? VocBaseResponse)?.message ?: "加载失败（${response.code}）")
            is NetworkResponse.NetworkError -> loadFail(response.error.message)
            is NetworkResponse.UnknownError -> loadFail(response.error?.message)
        }
    }
}
