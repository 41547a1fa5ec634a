package com.evnedor.wxhn.newslist.home.views.video

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the page of the video collection an item belongs to.
 */
object VideoColletionUtil {
    @JvmStatic
    fun openVideoCollection(viewModel: BaseViewModel?) {
        if (viewModel?.collection_url.isNullOrEmpty()) return
        ARouter.getInstance().build("/social_sdk_library/web").withString("url", viewModel!!.collection_url).navigation()
    }
}
