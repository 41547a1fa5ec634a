package com.evnedor.wxhn.newslist.newslistfragment.views.editorview

import androidx.databinding.ObservableField
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import com.evnedor.wxhn.newslist.newslistfragment.views.editorbanner.EditorBannerItemViewModel

/**
 * An editors' card (of a topic when isTopic, for the news newsId) and its news.
 */
class EditorViewModel(val isTopic: Boolean, val newsId: String) : BaseViewModel() {
    val bannerItems = ObservableField<List<EditorBannerItemViewModel>>()
}
