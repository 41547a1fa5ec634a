package com.evnedor.wxhn.newslist.readhistory

import cn.com.elrotor.mobile.common.router.newslist.INewsListFragmentService
import cn.com.elrotor.mobile.common.router.newslist.NewsListStringType
import com.google.auto.service.AutoService

/**
 * The news-list module's pages of the user's own: the read history and the favourites.
 */
@AutoService(INewsListFragmentService::class)
class NewsListFragmentService : INewsListFragmentService {
    override fun openReadHistory() = ReadHistoryActivity.start(NewsListStringType.READ_HISTORY, "足迹")

    override fun openMyCollection() = ReadHistoryActivity.start(NewsListStringType.MY_FAVORITE, "我的收藏")
}
