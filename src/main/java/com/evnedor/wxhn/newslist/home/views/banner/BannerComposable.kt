package com.evnedor.wxhn.newslist.home.views.banner

import android.util.Log

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.common.db.tables.News_ad

import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.BannerVideoPlayerV2
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.auto.service.AutoService

@ExperimentalPagerApi
@AutoService(INewsListComposableService::class)
class BannerComposable(
    override val needHandleOnDestroy: Boolean = true
) : INewsListComposableService<BannerViewModel> {
    override val content: @Composable (BannerViewModel) -> Unit = { BannerView(it) }

    override val backgroundColor: Color = Color.White

    override val type: String
        get() = BannerViewModel::class.java.name

    override fun onDestroy(item: BannerViewModel) {
        // Reads the first banner entry as a News_ad only to log which banner is being torn down.
        Log.d("BannerComposable", "onDestroy:${(item.bannerList[0] as News_ad).id}")
        // Release the shared banner video player
        BannerVideoPlayerV2.instance.release()
    }
}
