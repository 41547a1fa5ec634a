package com.evnedor.wxhn.newslist.home.airefresh

import androidx.lifecycle.SavedStateHandle
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.newslist.basenewslist.BaseNewsListViewModel
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams

/**
 * The recommended list (推荐): every refresh brings the news recommended now.
 */
class ComposeAiRefreshNewsListComposableModel(params: NewsListParams) :
    BaseNewsListViewModel(SavedStateHandle(mapOf("NewsListFragmentParams" to params))) {

    /**
     * The model asks for the first page as soon as it is made. This runs on another thread, maybe
     * before this view model's own fields are set: the parameters are read from the handle.
     */
    override fun createModel(): MvvmBaseModel<*, *> = AiRefreshNewsListModel(savedState!!.get<NewsListParams>("NewsListFragmentParams")!!, this).also { it.loadData() }

    /**
     * Nothing to load when scrolling stops: later pages come through loadNextPage.
     */
    override fun loadData() {
    }
}
