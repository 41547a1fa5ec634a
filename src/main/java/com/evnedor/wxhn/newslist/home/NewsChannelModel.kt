/*
 * Loads the news tab's channel list and publishes it as Compose state for the home composable.
 * loadConfig fetches the channels for the app id, sends a success to handleConfig and sends every
 * kind of error to loadFail. channels stays null until the first success, and failed becomes true
 * in onError.
 */
package com.evnedor.wxhn.newslist.home

import androidx.compose.runtime.mutableStateOf
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.api.XhnRmtNewsListApiInterface
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtChannelListBean

/**
 * The news tab's channels from the back-end: null until they come, failed when they could not.
 */
class NewsChannelModel : MvvmBaseModel<XhnRmtChannelListBean, List<XhnRmtChannelListBean.Channel>>() {
    val channels = mutableStateOf<List<XhnRmtChannelListBean.Channel>?>(null)
    val failed = mutableStateOf(false)

    override suspend fun loadConfig() {
        // Reset before each attempt, so a retry shows the loading tip rather than the failure
        // while channels is still null.
        failed.value = false
        // An ApiError with no readable message gets a text built from its HTTP code; for example,
        // code 500 gives "加载失败（500）".
        when (val response = XhnRmtApi.createService(XhnRmtNewsListApiInterface::class.java).fetchChannels(BaseApplication.sAppId)) {
            is NetworkResponse.Success -> handleConfig(response.body, false)
            is NetworkResponse.ApiError -> loadFail((response.body as? VocBaseResponse)?.message ?: "加载失败（${response.code}）")
            is NetworkResponse.NetworkError -> loadFail(response.error.message)
            is NetworkResponse.UnknownError -> loadFail(response.error?.message)
        }
    }

    override fun handleConfig(config: XhnRmtChannelListBean, isFromCache: Boolean) {
        // A missing data list becomes an empty list, which the home composable shows as "暂无栏目"
        // instead of loading forever.
        channels.value = config.data.orEmpty()
        notifyResult(config, channels.value, isFromCache)
    }

    override fun onError(e: ResponseThrowable) {
        super.onError(e)
        // Set after the base handling. The home composable reads it only while channels is null,
        // so a failed refresh keeps an earlier list on screen.
        failed.value = true
    }
}
