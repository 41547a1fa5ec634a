package cn.com.elrotor.composebase.swiperefreshlayout

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * The state of a [SwipeRefreshLayout]: whether it refreshes, how far the content is pulled down and
 * whether a pull is in progress.
 */
@Stable
class SwipeRefreshState(isRefreshing: Boolean) {
    private val offset = Animatable(0f)
    private val mutatorMutex = MutatorMutex()

    var isRefreshing: Boolean by mutableStateOf(isRefreshing)
    var isSwipeInProgress: Boolean by mutableStateOf(false)

    val indicatorOffset: Float
        get() = offset.value

    internal suspend fun animateOffsetTo(target: Float) {
        mutatorMutex.mutate { offset.animateTo(target) }
    }

    internal suspend fun dispatchScrollDelta(delta: Float) {
        mutatorMutex.mutate(MutatePriority.UserInput) { offset.snapTo(offset.value + delta) }
    }
}

private val RefreshTriggerDistance = 80.dp

/**
 * Pull-to-refresh around a scrolling list: pulling the list down past its top moves it down, and
 * releasing it beyond the trigger distance calls onRefresh; while refreshing the list stays moved
 * down by that distance, with the indicator in the gap (topPadding, plus offset() pixels, from the
 * top).
 */
@Composable
fun SwipeRefreshLayout(
    topPadding: Dp,
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    offset: () -> Int = { 0 },
    indicator: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    val state = remember { SwipeRefreshState(isRefreshing) }
    state.isRefreshing = isRefreshing
    val coroutineScope = rememberCoroutineScope()
    val updatedOnRefresh = rememberUpdatedState(onRefresh)
    val triggerPx = with(LocalDensity.current) { RefreshTriggerDistance.toPx() }

    // Once the finger is lifted the content settles: at the trigger distance while refreshing,
    // back at the top otherwise.
    LaunchedEffect(state.isSwipeInProgress, state.isRefreshing) {
        if (!state.isSwipeInProgress) {
            state.animateOffsetTo(if (state.isRefreshing) triggerPx else 0f)
        }
    }

    val connection = remember(state, coroutineScope) {
        SwipeRefreshNestedScrollConnection(state, coroutineScope) { updatedOnRefresh.value.invoke() }
    }.apply {
        enabled = true
        triggerDistance = triggerPx
    }

    Box(modifier.nestedScroll(connection)) {
        Box(Modifier.offset { IntOffset(0, state.indicatorOffset.roundToInt()) }) {
            content()
        }
        if (state.isRefreshing || state.indicatorOffset > 0f) {
            Box(
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = topPadding)
                    .offset { IntOffset(0, offset()) }
            ) {
                indicator()
            }
        }
    }
}
