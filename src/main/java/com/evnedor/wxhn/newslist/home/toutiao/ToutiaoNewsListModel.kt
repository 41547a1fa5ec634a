/*
 * Loads the headline channel page by page. fetch asks the page-module endpoint for the channel's
 * class id. handleConfig turns each page's modules into list items and passes them on through
 * notifyResult, together with whether they came from cache.
 */
package com.evnedor.wxhn.newslist.home.toutiao

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.api.XhnRmtNewsListApiInterface
import com.evnedor.wxhn.newslist.home.XhnRmtListModel
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtPageNewsListBean
import com.evnedor.wxhn.newslist.home.utils.XhnRmtNewsModuleListConverterUtil

/**
 * The headline channel (头条): pages of modules, each module a card, a banner or a news.
 */
class ToutiaoNewsListModel(
    private val params: NewsListParams,
    listener: IBaseModelListener<List<BaseViewModel>>
) : XhnRmtListModel<XhnRmtPageNewsListBean>(listener) {

    /**
     * Only the app id, the class id and the page number are sent; no tag type is sent.
     */
    override suspend fun fetch(api: XhnRmtNewsListApiInterface, page: Int): NetworkResponse<XhnRmtPageNewsListBean> =
        api.fetchPageNewsList(BaseApplication.sAppId, params.classId, page)

    override fun handleConfig(config: XhnRmtPageNewsListBean, isFromCache: Boolean) {
        // A missing class id reaches the module converter as an empty string.
        notifyResult(config, XhnRmtNewsModuleListConverterUtil.buildModelList(config, params.classId.orEmpty(), true), isFromCache)
    }
}
