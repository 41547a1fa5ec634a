/*
 * Reports one play of a video news to the server: reportHits builds a VideoHitsModel with its own
 * listener and starts loadVideo with the arguments as given. The call returns before any answer,
 * and the caller never hears the outcome.
 */
package com.evnedor.wxhn.newslist.home.views.video.hits

import android.util.Log
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult

/**
 * Reports that a video started playing, to count its plays.
 */
object VideoHitsUtil {
    @JvmStatic
    fun reportHits(newsId: String?, from: String?, zt: String?) {
        VideoHitsModel(object : IBaseModelListener<BaseBean> {
            override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: BaseBean?, vararg pagingResult: PagingResult?) {}

            // On failure the listener only logs the news id and the error's message.
            override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pagingResult: PagingResult?) {
                Log.e("VideoHitsUtil", "hits of $newsId not counted: ${errorBean?.message}")
            }
        }).loadVideo(newsId, from, zt)
    }
}
