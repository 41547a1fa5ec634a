package com.evnedor.wxhn.newslist.home.newslistwithbanner

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.api.XhnRmtNewsListApiInterface
import com.evnedor.wxhn.newslist.home.XhnRmtListModel
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsListBean
import com.evnedor.wxhn.newslist.home.utils.XhnRmtNewsListConverterUtil

/**
 * A channel's news (of its sub-channel tag on a tag page), the banner among them on the first
 * page; each item is built by its news and ui type and leads where its news does.
 */
open class NewsListWithBannerModel(
    protected val params: NewsListParams,
    listener: IBaseModelListener<List<BaseViewModel>>,
    private val isTuijian: Boolean = false
) : XhnRmtListModel<XhnRmtNewsListBean>(listener) {

    override suspend fun fetch(api: XhnRmtNewsListApiInterface, page: Int): NetworkResponse<XhnRmtNewsListBean> =
        api.fetchNewsList(BaseApplication.sAppId, params.classId, params.tagType, page)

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
