package cn.com.elrotor.mobile.common.router.xhnnews

import cn.com.elrotor.composebase.beans.BaseBean
import io.reactivex.Observer

/**
 * The news module's service (found through ServiceLoader): likes a news.
 */
interface INewsService {
    fun addZan(newsId: String, observer: Observer<BaseBean>)
}
