package cn.com.elrotor.mobile.common.router.xhnnews

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import io.reactivex.Observer

/**
 * The news module's service (found through ServiceLoader): likes a news, keeps or drops it as the
 * user's favourite.
 */
interface INewsService {
    fun addZan(newsId: String, observer: Observer<BaseBean>)

    fun queryFavorite(newsId: String?, url: String?, title: String?, observer: MvvmNetworkObserver<BaseBean>)

    fun addFavorite(newsId: String?, url: String?, title: String?, observer: MvvmNetworkObserver<BaseBean>)

    fun cancelFavorite(newsId: String?, url: String?, title: String?, observer: MvvmNetworkObserver<BaseBean>)
}
