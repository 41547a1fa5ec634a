/*
 * Turns a stored news-list row into a new BaseRouter that carries its title, ids, link, small
 * picture, publish time and channel name.
 */
package com.evnedor.wxhn.newslist.newslistfragment.utils

import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.common.db.tables.News_list

/**
 * Where a list row leads.
 */
object NewsListConverterUtil {
    fun getRouter(item: News_list): BaseRouter = BaseRouter().apply {
        title = item.title
        // A null newsID becomes an empty string; every other field is copied as it is, null
        // included.
        newsId = item.newsID ?: ""
        classId = item.ClassID
        url = item.Url
        smallPicUrl = item.pic
        publishTime = item.PublishTime
        classCn = item.ClassCn
    }
}
