/*
 * Loads the news related to a news id with a suspend call and turns each result into a News_list
 * row. The base class needs its listener at construction, before any caller can supply one, so it
 * gets a Relay. register then points the relay at the real listener. Results reach whatever
 * listener is registered when they arrive, so callers construct the model, register, then call
 * load.
 */
package cn.com.elrotor.mobile.xhnnews.comment.model

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.detail.api.XhnRmtApiInterface
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsRelatedForRmt

/**
 * The news related to a topic (huati), as rows of a list, for the listener registered.
 */
class HuatiRelatedNewsModel private constructor(private val relay: Relay, private val newsId: String) :
    MvvmBaseModel<NewsRelatedForRmt, List<News_list>>(iBaseModelListener = relay) {

    /**
     * The private constructor lets a single Relay be both handed to the base class and kept in a
     * field.
     */
    constructor(newsId: String) : this(Relay(), newsId)

    /**
     * Forwards both callbacks unchanged. While no listener is registered, results are dropped.
     */
    private class Relay : IBaseModelListener<List<News_list>> {
        var listener: IBaseModelListener<List<News_list>>? = null

        override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<News_list>?, vararg pagingResult: PagingResult?) {
            listener?.onLoadFinish(model, data, *pagingResult)
        }

        override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pagingResult: PagingResult?) {
            listener?.onLoadFail(model, errorBean, *pagingResult)
        }
    }

    fun register(listener: IBaseModelListener<List<News_list>>) {
        relay.listener = listener
    }

    fun load() = loadData()

    override suspend fun loadConfig() {
        // Success goes to onSuccess with isFromCache false, and an API error fails with the body's
        // text and its errorID. Network and unknown errors fail with the exception message, which
        // can be null for an unknown error.
        when (val response = XhnRmtApi.getService(XhnRmtApiInterface::class.java).getRelated(newsId, BaseApplication.sAppId)) {
            is NetworkResponse.Success -> onSuccess(response.body, false)
            is NetworkResponse.ApiError -> loadFailWithCode(response.body.toString(), response.errorID)
            is NetworkResponse.NetworkError -> loadFail(response.error.message)
            is NetworkResponse.UnknownError -> loadFail(response.error?.message)
        }
    }

    override fun handleConfig(config: NewsRelatedForRmt, isFromCache: Boolean) {
        // A null data list gives an empty list. A missing publish time becomes 0, and a missing
        // title tag leaves titleTag null.
        notifyResult(config, config.data.orEmpty().map { item ->
            News_list().apply {
                newsID = item.tid
                title = item.title
                ClassCn = item.className
                ClassID = item.classId
                Url = item.url
                pic = item.pictureUrl
                PublishTime = item.publishTime ?: 0L
                titleTag = item.titleTag?.name
                replynumber = item.commentNumber
            }
        }, isFromCache)
    }
}
