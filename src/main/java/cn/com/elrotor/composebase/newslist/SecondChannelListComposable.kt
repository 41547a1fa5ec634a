/*
 * Draws the given content first and the tab bar after it in one Box, so the bar lies over the top
 * of the content. The bar follows the pager's current page, and a tap scrolls the pager with
 * animation through a composition-bound scope. A keyed effect jumps the pager once to the selected
 * page when a pager state is first given.
 */
package cn.com.elrotor.composebase.newslist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.dimen.toDp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.launch

/**
 * A channel's sub-channel pages: the pager (content, whose pages leave room at their top) under a
 * bar of the sub-channel tags that follows the pager and turns it on a tap; it starts at the page
 * selected.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun SecondChannelListComposable(
    selected: Int,
    pagerState: PagerState,
    tags: ArrayList<String>,
    content: @Composable () -> Unit
) {
    // Tied to the composition, so a tab's scroll animation is cancelled when this leaves the
    // screen.
    val scope = rememberCoroutineScope()
    // Keyed on the pager state alone, so it runs for a new state but not when only selected
    // changes; a selected index outside the tags does nothing.
    LaunchedEffect(pagerState) {
        if (selected in tags.indices && selected != pagerState.currentPage) pagerState.scrollToPage(selected)
    }
    Box(Modifier.fillMaxSize()) {
        content()
        // The index is clamped to the tags: with 3 tags and page 5 it is 2, and with no tags it is
        // 0. Its height of 45 design units is 45dp on a 375dp-wide screen.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage.coerceIn(0, (tags.size - 1).coerceAtLeast(0)),
            modifier = Modifier.height(45.toDp()),
            backgroundColor = Color.White,
            contentColor = Color(0xFFD32F2F),
            edgePadding = 0.toDp()
        ) {
            // Each tag's index is its pager page. The highlight follows the pager's current page,
            // not the tap, and the tap launches the animation because onClick cannot suspend.
            tags.forEachIndexed { index, tag ->
                Tab(
                    selected = index == pagerState.currentPage,
                    onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(tag) },
                    selectedContentColor = Color(0xFFD32F2F),
                    unselectedContentColor = Color(0xFF333333)
                )
            }
        }
    }
}
