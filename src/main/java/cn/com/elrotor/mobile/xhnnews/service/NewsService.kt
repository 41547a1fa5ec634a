package cn.com.elrotor.mobile.xhnnews.service

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import com.google.auto.service.AutoService

/**
 * The news module's favourites, for the logged-in user; without a login the query answers nothing.
 */
@AutoService(INewsService::class)
class NewsService : INewsService {
    private val api get() = XhnRmtApi.createService(NewsFavoriteApiInterface::class.java)

    override fun queryFavorite(newsId: String?, url: String?, title: String?, observer: MvvmNetworkObserver<BaseBean>) {
        if (!SharedPreferencesTools.isLogin()) return
        api.checkStore(params(newsId, url, title)).subscribe(BaseObserver<BaseBean>(null, observer))
    }

    override fun addFavorite(newsId: String?, url: String?, title: String?, observer: MvvmNetworkObserver<BaseBean>) {
        api.setStore(params(newsId, url, title)).subscribe(BaseObserver(null, observer))
    }

    override fun cancelFavorite(newsId: String?, url: String?, title: String?, observer: MvvmNetworkObserver<BaseBean>) {
        api.unsetStore(params(newsId, url, title)).subscribe(BaseObserver(null, observer))
    }

    private fun params(newsId: String?, url: String?, title: String?): Map<String, String> =
        XhnRmtApi.getHeaders().apply {
            put("tid", newsId ?: "")
            put("url", url ?: "")
            put("title", title ?: "")
            put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token") ?: "")
        }
}
