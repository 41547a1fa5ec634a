package cn.com.elrotor.mobile.xhnnews.xinhunanhao.focus

import androidx.lifecycle.SavedStateHandle
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.newslist.basenewslist.BaseNewsListViewModel
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.api.xhnrmt.xinhunanhao.XinHuNanHaoApiInterface
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans.XinHuNanHaoFocusListBean
import cn.com.elrotor.mobile.xhnnews.xinhunanhao.event.XinHuNanHaoFocusChangeEvent
import com.evnedor.wxhn.newslist.home.utils.XhnRmtNewsListConverterUtil
import com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend.XinHuNanHaoRecommendItemViewModel

/**
 * The followed-accounts tab: its first page is the followed accounts (XinHuNanHaoFocusViewModel)
 * over the first page of their news; later pages are more of their news.
 */
class XinHuNanHaoFocusComposableModel(savedStateHandle: SavedStateHandle?) : BaseNewsListViewModel(savedStateHandle) {
    override fun createModel(): MvvmBaseModel<*, *> = XinHuNanHaoFocusModel(this).also { it.loadData() }

    override fun loadData() {
    }
}

class XinHuNanHaoFocusModel(listener: IBaseModelListener<List<BaseViewModel>>) :
    MvvmBaseModel<Any, List<BaseViewModel>>(isPaging = true, iBaseModelListener = listener) {

    override suspend fun loadConfig() {
        val api = XhnRmtApi.createService(XinHuNanHaoApiInterface::class.java)
        val items = mutableListOf<BaseViewModel>()
        if (pageNumber == 1) {
            val focus = result(api.getMyFocus(BaseApplication.sAppId, "1")) ?: return
            val accounts = focus.data.orEmpty().map { accountItem(it) }
            items.add(XinHuNanHaoFocusViewModel(accounts))
            if (accounts.isEmpty()) return notifyResult(focus, items, false)
        }
        val news = result(api.getMediaNews(BaseApplication.sAppId, SharedPreferencesTools.getUserInfo("uid"), pageNumber.toString())) ?: return
        news.data.orEmpty().mapNotNullTo(items) { item ->
            XhnRmtNewsListConverterUtil.buildViewModel(item, item.classId.orEmpty())?.also {
                it.router = XhnRmtNewsListConverterUtil.buildRouter(item)
            }
        }
        notifyResult(news, items, false)
    }

    private fun <T : Any> result(response: NetworkResponse<T>): T? {
        when (response) {
            is NetworkResponse.Success -> return response.body
            is NetworkResponse.ApiError -> loadFail((response.body as? VocBaseResponse)?.message ?: "加载失败（${response.code}）")
            is NetworkResponse.NetworkError -> loadFail(response.error.message)
            is NetworkResponse.UnknownError -> loadFail(response.error?.message)
        }
        return null
    }

    companion object {
        fun accountItem(account: XinHuNanHaoFocusListBean.Account) = XinHuNanHaoRecommendItemViewModel().apply {
            setAccount_id(account.accountId)
            setAccount_name(account.accountName)
            setAvatar(account.avatar)
            setDescribe(account.describe)
            focusState.value = account.isFocus.toString()
        }

        /**
         * Follows (or unfollows) the account; on success posts XinHuNanHaoFocusChangeEvent, else
         * answers with the failure's message.
         */
        suspend fun focus(accountId: String?, follow: Boolean): String? {
            val response = XhnRmtApi.createService(XinHuNanHaoApiInterface::class.java)
                .focusAccount(BaseApplication.sAppId, accountId, if (follow) 1 else 0)
            val error = when (response) {
                is NetworkResponse.Success -> response.body.takeIf { it.errorID != 0 }?.message
                is NetworkResponse.ApiError -> "操作失败（${response.code}）"
                is NetworkResponse.NetworkError -> response.error.message
                is NetworkResponse.UnknownError -> response.error?.message
            }
            if (error == null) RxBus.getInstance().post(XinHuNanHaoFocusChangeEvent())
            return error
        }
    }
}
