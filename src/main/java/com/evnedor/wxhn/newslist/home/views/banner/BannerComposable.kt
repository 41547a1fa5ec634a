/*
 * Shows a news-list banner as an endless horizontal carousel with a page indicator, an optional
 * more link, timed auto-scrolling and video playback for entries that have a mini video URL. The
 * class registers the composable function as the service for BannerViewModel and releases the
 * shared BannerVideoPlayerV2 instance in onDestroy. Virtual pages map onto bannerList by modulo.
 * The pager's update callback stores the current page's view in playerView, and an effect reads
 * that view to start or stop the player. While the isPlaying flag is set, the auto-scroll timer
 * holds still, and a finished video advances the page instead.
 */
package com.evnedor.wxhn.newslist.home.views.banner

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.composebase.dimen.adaptedDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import coil.compose.AsyncImage
import com.alibaba.android.arouter.launcher.ARouter
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.BannerItemView
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.BannerVideoPlayerV2
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.google.auto.service.AutoService
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.launch
import xyz.doikki.videoplayer.player.VideoView

/**
 * AutoService lists the class for ServiceLoader, which needs a no-argument constructor. Because
 * needHandleOnDestroy has a default, Kotlin generates one, so loaded instances report true.
 */
@ExperimentalPagerApi
@AutoService(INewsListComposableService::class)
class BannerComposable(
    override val needHandleOnDestroy: Boolean = true
) : INewsListComposableService<BannerViewModel> {
    /**
     * This calls the top-level composable of the same name, since the class constructor takes a
     * Boolean and not a BannerViewModel.
     */
    override val content: @Composable (BannerViewModel) -> Unit = { BannerComposable(it) }

    override val backgroundColor: Color = Color.White

    override val type: String
        get() = BannerViewModel::class.java.name

    override fun onDestroy(item: BannerViewModel) {
        // Reads the first banner entry, if there is one, only to log which banner is being torn
        // down.
        Log.d("BannerComposable", "onDestroy:${item.bannerList.firstOrNull()?.adID}")
        // Release the shared banner video player
        BannerVideoPlayerV2.instance.release()
    }

    companion object {
        /**
         * Held while a list video must not start.
         */
        @JvmField
        val playLock = ReentrantLock()
    }
}

/**
 * Draws the banner from item. Its effects are keyed on values read from item, such as
 * composableStatus and the visibility flags, so they restart whenever those values change.
 */
@Composable
@ExperimentalPagerApi
fun BannerComposable(item: BannerViewModel) {
    val context = LocalContext.current
    // Starts as a plain placeholder View. The playback effect acts only once the pager's update
    // callback has stored a BannerItemView here.
    val playerView: MutableState<View> = remember {
        mutableStateOf(View(context))
    }
    // True while the current entry has a mini video; the auto-scroll timer skips its ticks while
    // this is set.
    val isPlaying = remember { mutableStateOf(false) }
    val count = item.bannerList.size

    val scope = rememberCoroutineScope()
    // Start far into the virtually endless pager so it can be swiped both ways
    val pagerState = rememberPagerState(
        initialPage = if (item.bannerList.isNotEmpty()) {
            // With 5 banners the pager opens on page 50000, and 50000 % 5 = 0, so the first entry
            // shows with 50000 pages to swipe back through. An empty list starts at page 0.
            count * 10000
        } else {
            0
        }
    )
    // Types 11, 43 and 83 get fixed heights; every other type falls back to 180 adapted dp.
    val height = when (item.bannerType) {
        11 -> 320.adaptedDp
        43 -> 240.adaptedDp
        83 -> 140.adaptedDp
        else -> 180.adaptedDp
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(height),
        contentAlignment = Alignment.Center
    ) {
        // There are Int.MAX_VALUE virtual pages, and each one shows bannerList[page % count]. For
        // example, page 50003 with 5 entries shows entry 3.
        HorizontalPager(
            count = Int.MAX_VALUE,
            modifier = Modifier
                .fillMaxWidth(),
            state = pagerState,
        ) { page ->
            AndroidView(
                factory = {
                    val newsAd = item.bannerList[page % count]
                    val bannerItemView = BannerItemView(it, newsAd)
                    bannerItemView.setClipChildren(false)
                    bannerItemView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    bannerItemView.minView.layoutParams =
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    bannerItemView
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                update = { v ->
                    if (page == pagerState.currentPage) {
                        // Only the view on the current page is stored, so playerView follows the
                        // visible entry, and each new value restarts the playback effect.
                        playerView.value = v
                    }
                }
            )
        }
        // pageIndexMapping folds the virtual page into the range 0 until count, so the indicator
        // shows count dots and highlights the real entry.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = count,
            pageIndexMapping = { it % count },
            indicatorHeight = 4.adaptedDp,
            modifier = Modifier
                .padding(start = 13.adaptedDp, bottom = 7.adaptedDp)
                .height(12.adaptedDp)
                .align(Alignment.BottomStart)
                .clip(RoundedCornerShape(6.adaptedDp))
                .background(Color(0x42000000))
                .padding(vertical = 4.adaptedDp, horizontal = 5.adaptedDp),
        )
        // The link appears only when showMore equals the string "1" and moreUrl is non-empty.
        if ("1" == item.showMore && !item.moreUrl.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .padding(bottom = 7.adaptedDp)
                    .height(14.adaptedDp)
                    .width(35.adaptedDp)
                    .clip(
                        RoundedCornerShape(
                            topStart = 7.adaptedDp,
                            bottomStart = 7.adaptedDp,
                        )
                    )
                    .background(Color(0x42000000))
                    .align(Alignment.BottomEnd)
                    .clickable {
                        // Opens the web route through ARouter, with moreUrl passed as the url
                        // extra.
                        ARouter
                            .getInstance()
                            .build("/social_sdk_library/web")
                            .withString("url", item.moreUrl)
                            .navigation()
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                Text(
                    text = "更多",
                    color = Color.White,
                    fontSize = dimenSp(9),
                )
                AsyncImage(
                    model = R.mipmap.ic_banner_more,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 1.adaptedDp)
                        .height(6.adaptedDp)
                        .width(4.adaptedDp)
                )
            }
        }
    }
    // Auto-scroll the banner every 3.5 seconds; restarted whenever the page or status changes
    DisposableEffect(Unit, pagerState.currentPage, item.composableStatus.value) {
        // The effect is keyed on the current page and status, so any change cancels this timer and
        // starts a new one. The next auto-scroll therefore comes a full 3.5 s after the last
        // change.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // run executes on the Timer's own thread. It skips a tick while a video plays or
                // the item is paused, without stopping the timer.
                if (isPlaying.value || item.composableStatus.value == ComposableStatus.ON_PAUSED) {
                    return
                }
                // The scroll is launched in the composition's scope rather than run on the timer
                // thread. The scroll changes currentPage, which restarts this effect.
                scope.launch {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        }, 3500L, 3500L)
        onDispose {
            // Cancelling on dispose stops the old timer before a restarted effect schedules a new
            // one.
            timer.cancel()
        }
    }
    // Items with a mini video start playing, others stop the shared player
    LaunchedEffect(pagerState.currentPage, playerView.value) {
        // The placeholder View is skipped until a BannerItemView has been stored.
        val bannerItemView = playerView.value
        if (bannerItemView is BannerItemView) {
            val newsAd = item.bannerList[pagerState.currentPage % count]
            if (!(newsAd.miniUrl.isNullOrEmpty())) {
                isPlaying.value = true
                // Setting isPlaying first keeps the timer from advancing during the video.
                bannerItemView.startPlay()
            } else {
                isPlaying.value = false
                // An entry without a mini video stops the shared player and lets auto-scroll
                // resume.
                BannerVideoPlayerV2.instance.stop()
            }
        }
    }
    // Either a paused status or the banner no longer being the first visible list item stops the
    // player and clears isPlaying. The two checks are independent, and neither one restarts
    // playback.
    LaunchedEffect(item.composableStatus.value, item.isFirstVisibleItemInLazyColumn.value) {
        if (item.composableStatus.value == ComposableStatus.ON_PAUSED) {
            BannerVideoPlayerV2.instance.stop()
            isPlaying.value = false
        }
        if (!item.isFirstVisibleItemInLazyColumn.value) {
            BannerVideoPlayerV2.instance.stop()
            isPlaying.value = false
        }
    }
    // Reruns on each change of the shared player's state, so the completed state is acted on once
    // per transition into it.
    LaunchedEffect(
        BannerVideoPlayerV2.instance.playState.value
    ) {
        // When the player's video has played to its end, the banner advances only if it is fully
        // visible in the list.
        if (BannerVideoPlayerV2.instance.playState.value == VideoView.STATE_PLAYBACK_COMPLETED) {
            if (item.isFirstCompletelyVisibleItemInLazyColumn.value) {
                // pageCount is Int.MAX_VALUE here, so this blocks only the step past the last
                // virtual page. The scroll then changes currentPage, which restarts the timer and
                // the playback effect.
                if (pagerState.pageCount > 0 && pagerState.currentPage + 1 < pagerState.pageCount) {
                    // 自动跳到下一条
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        }
    }
}
