package com.evnedor.wxhn.newslist.home.newslistwithbanner

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.api.XhnRmtNewsListApiInterface
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType
import com.evnedor.wxhn.newslist.home.XhnRmtListModel
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsListBean
import com.evnedor.wxhn.newslist.home.utils.XhnRmtNewsListConverterUtil
import com.evnedor.wxhn.newslist.readhistory.HistoryService

/**
 * A channel's news (of its sub-channel tag on a tag page), the banner among them on the first
 * page; each item is built by its news and ui type and leads where its news does. The read
 * history's list is the history kept on the device, all on the first page.
 */
open class NewsListWithBannerModel(
    protected val params: NewsListParams,
    listener: IBaseModelListener<List<BaseViewModel>>,
    private val isTuijian: Boolean = false
) : XhnRmtListModel<XhnRmtNewsListBean>(listener) {

    override suspend fun fetch(api: XhnRmtNewsListApiInterface, page: Int): NetworkResponse<XhnRmtNewsListBean> =
        if (NewsListStringType.READ_HISTORY.type == params.classType) {
            NetworkResponse.Success(XhnRmtNewsListBean().apply { data = if (page == 1) HistoryService.newsItems() else emptyList() })
        } else {
            api.fetchNewsList(BaseApplication.sAppId, params.classId, params.tagType, page)
        }

    override fun handleConfig(config: XhnRmtNewsListBean, isFromCache: Boolean) {
        val classId = params.classId.orEmpty()
        val items = config.data.orEmpty().mapNotNull { item ->
            XhnRmtNewsListConverterUtil.buildViewModel(item, classId, isTuijian, null, true)?.also {
                it.router = XhnRmtNewsListConverterUtil.buildRouter(item)
            }
        }
        notifyResult(config, items, isFromCache)
    }
}
