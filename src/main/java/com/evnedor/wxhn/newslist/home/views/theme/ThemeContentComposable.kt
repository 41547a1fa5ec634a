/*
 * Registers and draws a topic card in a news feed. The service class is found through AutoService
 * and gives the feed a type string, the composable to call and a background colour. The composable
 * shows a large clickable image card that opens a web page. Over the image it cycles single-line
 * comments in an endless vertical pager driven by a timer, then shows the title, an article count
 * and a horizontal row of news thumbnails, each of which opens its router link. A thin pale strip
 * closes the item.
 */
package com.evnedor.wxhn.newslist.home.views.theme

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.core.content.ContextCompat
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.composebase.theme.ComposeTheme
import cn.com.elrotor.mobile.common.router.IntentUtil
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.alibaba.android.arouter.launcher.ARouter
import com.evnedor.wxhn.newslist.R
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.auto.service.AutoService
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

/**
 * AutoService generates a service-loader entry for INewsListComposableService, so this class can
 * be found at runtime without a direct reference.
 */
@AutoService(INewsListComposableService::class)
class ThemeContentComposable :
    INewsListComposableService<ThemeContentViewModel> {
    /**
     * Uses the view model's fully qualified class name, so renaming or moving
     * ThemeContentViewModel changes this string.
     */
    override val type: String = ThemeContentViewModel::class.java.name
    override val content:
            @Composable()
            (ThemeContentViewModel) -> Unit = { viewModel ->
        ThemeContentComposable(viewModel)
    }
    override val backgroundColor: Color = Color(0xFFFFF7F7)
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ThemeContentComposable(item: ThemeContentViewModel) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    ComposeTheme {
        Column(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = dimenDp(9), horizontal = dimenDp(13))
            ) {
                // The card has a fixed size of 294 by 306 dimenDp units, and a tap anywhere on it
                // opens the web route with the item url passed as the url extra.
                Card(
                    modifier = Modifier
                        .height(dimenDp(306))
                        .width(dimenDp(294))
                        .clickable {
                            ARouter
                                .getInstance()
                                .build("/social_sdk_library/web")
                                .withString("url", item.url)
                                .navigation()
                        },
                    shape = RoundedCornerShape(dimenDp(3)),
                    elevation = Dp(0f),
                ) {
                    // The gray background shows wherever the picture hasn't drawn.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .background(Color.Gray)
                    ) {
                        // FillBounds stretches the picture to the card's exact size, so its aspect
                        // ratio is not kept.
                        AsyncImage(
                            model = item.picture,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.FillBounds
                        )
                        // Aligned to the bottom of the box, so the comments, the title row and the
                        // thumbnails overlay the lower part of the picture.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = dimenDp(9))
                                .align(Alignment.BottomCenter)
                        ) {//单行评论循环播放区域
                            // With no comments, both the pager and its timer are left out, which
                            // also avoids a modulo by zero in the page mapping.
                            if (item.comments.isNotEmpty()) {
                                val size = item.comments.size
                                // Starting ten full cycles in leaves earlier pages to scroll back
                                // to; with 3 comments the pager opens on page 30, and 30 % 3 = 0
                                // puts the first comment in view.
                                val pagerState = rememberPagerState(initialPage = item.comments.size * 10)
                                // The huge page count makes the loop effectively endless, and each
                                // page maps back by page % size, so with 3 comments page 31 shows
                                // index 1. The vertical content padding narrows pages to the
                                // middle of the 55-high viewport, so parts of neighbouring rows
                                // show above and below.
                                VerticalPager(
                                    count = Int.MAX_VALUE,
                                    modifier = Modifier
                                        .padding(horizontal = dimenDp(9))
                                        .height(dimenDp(55)),
                                    state = pagerState,
                                    contentPadding = PaddingValues(vertical = dimenDp(18))
                                ) { page ->
                                    val realComment = item.comments[page % size]
                                    // The page that has just scrolled out above fades to 0.4, and
                                    // all others stay at 0.9. The change is animated, so the fade
                                    // follows the scroll.
                                    val pageAlpha = animateFloatAsState(targetValue = if (page == pagerState.currentPage - 1) {
                                        0.4f
                                    } else {
                                        0.9f
                                    })
                                    // graphicsLayer applies the animated alpha to the whole row,
                                    // background pill included.
                                    Box(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .graphicsLayer(alpha = pageAlpha.value),
                                    ) {
                                        // A 17-high rounded, translucent black pill sized to its
                                        // text sits behind the comment.
                                        Box(
                                            modifier = Modifier
                                                .height(dimenDp(17))
                                                .clip(RoundedCornerShape(dimenDp(8)))
                                                .background(Color(0x1A000000))
                                                .padding(horizontal = dimenDp(6))
                                        ) {
                                            // A long comment is cut to one line with an ellipsis.
                                            Text(
                                                text = realComment.Content,
                                                modifier = Modifier.align(Alignment.CenterStart),
                                                color = Color(0xE6FFFFFF),
                                                fontSize = dimenSp(10),
                                                overflow = TextOverflow.Ellipsis,
                                                maxLines = 1
                                            )
                                        }
                                    }
                                }

                                // Because currentPage is a key, the effect is disposed and
                                // restarted each time the page changes, so the next step comes 3.5
                                // seconds after the latest page change, whether the timer or a
                                // user swipe caused it. The Unit key never changes.
                                DisposableEffect(Unit, pagerState.currentPage, item.composableStatus) {
                                    // java.util.Timer runs its task on its own background thread,
                                    // so the scroll is handed to the remembered coroutine scope
                                    // instead of running there.
                                    val timer = Timer()
                                    timer.schedule(object : TimerTask() {
                                        override fun run() {
                                            coroutineScope.launch {
                                                // The status is read at every tick, so while the
                                                // host isn't resumed the ticks do nothing, and
                                                // scrolling picks up at the first tick after it
                                                // resumes.
                                                if (item.composableStatus.value == ComposableStatus.ON_RESUMED) {
                                                    // Moving one page forward never wraps; the
                                                    // Int.MAX_VALUE page count keeps it from running out
                                                    // in practice.
                                                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                                                }
                                            }
                                        }
                                    }, 3500, 3500)
                                    onDispose {
                                        // Cancelling stops the old timer when a key changes or the
                                        // card leaves composition, so each card has only one timer
                                        // driving its pager at a time.
                                        timer.cancel()
                                    }
                                }
                            }

                            Row(
                                Modifier
                                    .padding(
                                        start = dimenDp(9),
                                        end = dimenDp(9),
                                        top = dimenDp(4),
                                        bottom = dimenDp(10)
                                    ),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The title takes the remaining width, so the count and arrow stay
                                // visible at the right; a null title shows as empty text.
                                Text(
                                    modifier = Modifier.weight(1f),
                                    maxLines = 1,
                                    text = item.title ?: "",
                                    color = Color.Companion.White,
                                    fontSize = dimenSp(17),
                                    fontWeight = FontWeight.Bold,
                                    overflow = TextOverflow.Ellipsis,
                                )
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // subtitle is placed in front of a fixed article-count suffix.
                                    Text(
                                        text = "${item.subtitle}篇稿件",
                                        color = Color.Companion.White,
                                        fontSize = dimenSp(10),
                                    )
                                    // A local mipmap resource, loaded through AsyncImage, serves
                                    // as the small arrow.
                                    AsyncImage(
                                        model = R.mipmap.ic_theme_arrow,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .padding(start = dimenDp(3))
                                            .size(height = dimenDp(8), width = dimenDp(4))
                                    )
                                }
                            }
                            // The thumbnail row is dropped when there are no news items.
                            if (item.newsList.isNotEmpty()) {
                                LazyRow(
                                    state = rememberLazyListState(),
                                    contentPadding = PaddingValues(horizontal = dimenDp(9)),
                                    horizontalArrangement = Arrangement.spacedBy(dimenDp(4))
                                ) {
                                    // Each item is 111 wide, and tapping it passes the item's
                                    // router value to IntentUtil.
                                    items(item.newsList) { theme ->
                                        Column(
                                            Modifier
                                                .width(dimenDp(111))
                                                .clickable {
                                                    IntentUtil.launchByRouter(context, theme.router)
                                                }
                                        ) {
                                            Card(
                                                elevation = Dp(0f),
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .height(dimenDp(73))
                                            ) {
                                                // Crop fills the 73-high card without stretching,
                                                // and the default picture shows while the image
                                                // loads.
                                                AsyncImage(
                                                    model = theme.pic,
                                                    contentDescription = null,
                                                    modifier = Modifier.fillMaxSize(),
                                                    placeholder = rememberAsyncImagePainter(
                                                        ContextCompat.getDrawable(context, R.drawable.default_pic)
                                                    ),
                                                    contentScale = ContentScale.Crop
                                                )
                                            }
                                            // The minimum height keeps room for two lines, so
                                            // items with one-line titles line up with the others.
                                            Text(
                                                text = theme.title.toString(),
                                                modifier = Modifier
                                                    .fillMaxWidth()
                                                    .padding(top = dimenDp(6))
                                                    .defaultMinSize(minHeight = dimenDp(36)),
                                                color = Color.Companion.White,
                                                fontSize = dimenSp(13),
                                                maxLines = 2,
                                                overflow = TextOverflow.Ellipsis,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // A 3-high pale strip separates this item from the next.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimenDp(3))
                    .background(Color(0xFFF9FAF9))
            )
        }
    }
}
