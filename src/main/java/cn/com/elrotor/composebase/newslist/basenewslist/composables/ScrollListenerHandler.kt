/*
 * Turns a lazy list's or grid's scroll state into onScroll calls. A snapshotFlow reads whether a
 * scroll is running, the first visible item and that item's offset. Each changed triple makes one
 * call, and the first triple makes a call as soon as collection starts.
 */
package cn.com.elrotor.composebase.newslist.basenewslist.composables

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow

/**
 * Calls onScroll whenever the list moves or starts or stops scrolling, and once at the start.
 */
@Composable
fun ScrollListenerHandler(scrollState: ScrollableState?, onScroll: () -> Unit) {
    if (scrollState == null) return
    // rememberUpdatedState lets the running collector call the newest onScroll without restarting
    // when the caller passes a new lambda; only a new scrollState restarts the effect.
    val currentOnScroll = rememberUpdatedState(onScroll)
    LaunchedEffect(scrollState) {
        snapshotFlow {
            when (scrollState) {
                is LazyListState -> Triple(scrollState.isScrollInProgress, scrollState.firstVisibleItemIndex, scrollState.firstVisibleItemScrollOffset)
                is LazyGridState -> Triple(scrollState.isScrollInProgress, scrollState.firstVisibleItemIndex, scrollState.firstVisibleItemScrollOffset)
                else -> Triple(scrollState.isScrollInProgress, 0, 0)
            }
        }.collect { currentOnScroll.value() }
    }
}
