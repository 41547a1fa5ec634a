package cn.com.elrotor.mobile.xhnnews.service

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.mobile.common.router.xhnnews.INewsService
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.detail.api.NewsDetailApi
import com.evnedor.wxhn.newslist.home.views.video.zan.VideoZanApiInterface
import com.google.auto.service.AutoService
import io.reactivex.Observer

/**
 * The news module's service: likes (v4/news/zan) and the logged-in user's favourites
 * (NewsDetailApi; without a login the query answers nothing).
 */
@AutoService(INewsService::class)
class NewsService : INewsService {
    override fun addZan(newsId: String, observer: Observer<BaseBean>) {
        val params = XhnRmtApi.getAppIdParams()
        params["tid"] = newsId
        XhnRmtApi.createService(VideoZanApiInterface::class.java).addZan(params).subscribe(observer)
    }

    override fun queryFavorite(newsId: String?, url: String?, title: String?, observer: MvvmNetworkObserver<BaseBean>) =
        NewsDetailApi.checkFavorite(newsId, url, title, observer)

    override fun addFavorite(newsId: String?, url: String?, title: String?, observer: MvvmNetworkObserver<BaseBean>) =
        NewsDetailApi.setFavorite(newsId, url, title, observer)

    override fun cancelFavorite(newsId: String?, url: String?, title: String?, observer: MvvmNetworkObserver<BaseBean>) =
        NewsDetailApi.cancelFavorite(newsId, url, title, observer)
}
