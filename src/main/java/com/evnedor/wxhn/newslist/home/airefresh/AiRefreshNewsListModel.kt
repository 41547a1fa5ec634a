/*
 * Paged news list model for a channel's recommended news. It reuses the handling of
 * NewsListWithBannerModel and only supplies the request, fetching each page by the app id and the
 * channel's classId.
 */
package com.evnedor.wxhn.newslist.home.airefresh

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.api.XhnRmtNewsListApiInterface
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsListBean
import com.evnedor.wxhn.newslist.home.newslistwithbanner.NewsListWithBannerModel

/**
 * The news recommended for the channel; its items can be closed ("not interested").
 */
class AiRefreshNewsListModel(
    params: NewsListParams,
    listener: IBaseModelListener<List<BaseViewModel>>
) : NewsListWithBannerModel(params, listener, true) {

    /**
     * Every page is requested with the same app id and classId; only the page number changes
     * between requests.
     */
    override suspend fun fetch(api: XhnRmtNewsListApiInterface, page: Int): NetworkResponse<XhnRmtNewsListBean> =
        api.fetchRecommendNewsList(BaseApplication.sAppId, params.classId, page)
}
