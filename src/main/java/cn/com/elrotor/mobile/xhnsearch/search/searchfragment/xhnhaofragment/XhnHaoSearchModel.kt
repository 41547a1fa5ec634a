/*
 * A paging model that searches accounts by keyword and turns the results into list item view
 * models. searchKeyword stores the keyword and then calls refresh; loadConfig reads that keyword,
 * so the order matters. loadConfig sends it with the app id and the current page number to
 * searchAccounts and branches on the four NetworkResponse cases. Success goes to onSuccess, and
 * every error case goes to loadFail. onSuccess builds one XinHuNanHaoRecommendItemViewModel per
 * account and hands the list to notifyResult together with the raw bean.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.xhnhaofragment

import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnsearch.api.XhnRmtSearchApiInterface

import com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend.XinHuNanHaoRecommendItemViewModel

import kotlinx.coroutines.CoroutineScope

class XhnHaoSearchModel(
    private val viewModelScope: CoroutineScope,
    iBaseModelListener: IBaseModelListener<List<BaseViewModel>>
) : MvvmBaseModel<XhnHaoSearchResultBean, List<BaseViewModel>>(
    updateFromCache = false,
    isPaging = true,
    iBaseModelListener = iBaseModelListener
) {
    private var keyword: String? = null

    /**
     * Null data, a null account list or an empty list all give an empty result, and notifyResult
     * is still called.
     */
    override fun onSuccess(t: XhnHaoSearchResultBean, isFromCache: Boolean) {
        val result = mutableListOf<BaseViewModel>()
        t?.data?.let { data ->
            data?.data?.let { accounts ->
                if (accounts.isNotEmpty()) {
                    accounts.forEach { item ->
                        result.add(XinHuNanHaoRecommendItemViewModel().also {
                            // The id and the focus flag are passed on as text through toString.
                            it.setAccount_id(item.accountId.toString())
                            it.setDescribe(item.desc)
                            it.setAccount_name(item.accountName)
                            it.setAvatar(item.avatar)
                            it.focusState.setValue(item.isFocus.toString())
                        })
                    }
                }
            }
        }
        notifyResult(t, result, isFromCache)
    }

    fun searchKeyword(keyword: String?) {
        this.keyword = keyword
        refresh()
    }

    override fun onFailure(e: ResponseThrowable) {
        loadFail(e.message)
    }

    override suspend fun loadConfig() {
        // pageNumber is sent as a string; the keyword may be null if refresh runs before any
        // searchKeyword.
        when (val response = XhnRmtApi.createService(XhnRmtSearchApiInterface::class.java)
            .searchAccounts(keyword, BaseApplication.sAppId, pageNumber.toString())) {
            is NetworkResponse.ApiError -> {
                // For an API error the failure message is the body's string form.
                loadFail(response.body.toString())
            }

            is NetworkResponse.NetworkError -> {
                loadFail(response.error.message)

            }

            is NetworkResponse.Success -> {
                onSuccess(response.body, false)
            }

            is NetworkResponse.UnknownError -> {
                // UnknownError may carry no throwable, so loadFail can receive null here.
                loadFail(response.error?.message)
            }
        }

    }
}
