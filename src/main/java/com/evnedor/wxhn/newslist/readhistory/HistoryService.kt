package com.evnedor.wxhn.newslist.readhistory

import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.widget.IHistoryService
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsItem
import com.google.auto.service.AutoService

/**
 * The read history (足迹), kept on the device: each recorded news once, the newest first, with the
 * JSON of the news item it was shown from.
 */
@AutoService(IHistoryService::class)
class HistoryService : IHistoryService {
    override fun takeHistoryAction(newsId: String, newsListJson: String) {
        val entries = listOf(arrayOf(newsId, newsListJson)) + entries().filterNot { it[0] == newsId }
        SharedPreferencesTools.setCommonDataString(KEY, GsonUtils.toJson(entries))
    }

    companion object {
        private const val KEY = "read_history"

        /** The entries: news id and news JSON. */
        private fun entries(): List<Array<String>> =
            GsonUtils.fromLocalJson(SharedPreferencesTools.getCommonDataString(KEY, "[]"), Array<Array<String>>::class.java).orEmpty().toList()

        /** The news of the history, the newest first. */
        fun newsItems(): List<XhnRmtNewsItem> =
            entries().mapNotNull { MoshiUtils.moshi.adapter(XhnRmtNewsItem::class.java).fromJson(it[1]) }
    }
}
