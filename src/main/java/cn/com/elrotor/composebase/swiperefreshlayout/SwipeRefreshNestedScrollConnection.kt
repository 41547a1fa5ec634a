/*
 * Turns vertical drag scrolling into pull-to-refresh indicator movement. Upward drags are taken
 * before the child scrolls, so the indicator retracts first. Downward drag left over after the
 * child scrolls pulls the indicator down. Each consumed amount is sent to the state in a
 * coroutine. On fling, onRefresh fires if the offset reached triggerDistance.
 */
package cn.com.elrotor.composebase.swiperefreshlayout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.math.abs

/**
 * Nested scroll connection that drives the indicator offset of [SwipeRefreshState]
 * and triggers [onRefresh] when released beyond the trigger distance.
 */
internal class SwipeRefreshNestedScrollConnection(
    private val state: SwipeRefreshState,
    private val coroutineScope: CoroutineScope,
    private val onRefresh: () -> Unit
) : NestedScrollConnection {

    var enabled: Boolean = false
    var triggerDistance = 0f

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource
    ): Offset = when {
        !enabled -> Offset.Zero
        state.isRefreshing -> Offset.Zero
        // A negative y means an upward drag; consuming it here lets a pulled indicator close
        // before the content scrolls.
        source == NestedScrollSource.Drag && available.y < 0 -> performScroll(available)
        else -> Offset.Zero
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset = when {
        !enabled -> Offset.Zero
        state.isRefreshing -> Offset.Zero
        // Only drag remaining after the child has scrolled, such as at the top of a list, pulls
        // the indicator down.
        source == NestedScrollSource.Drag && available.y > 0 -> performScroll(available)
        else -> Offset.Zero
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        if (!state.isRefreshing && state.indicatorOffset >= triggerDistance) {
            onRefresh()
        }
        state.isSwipeInProgress = false
        // Consumes no velocity, so the whole fling still reaches the child.
        return Velocity.Zero
    }

    private fun performScroll(available: Offset): Offset {
        state.isSwipeInProgress = true
        // The offset cannot go below zero; for example, offset 30 with y of -50 gives 0, so only
        // -30 is consumed.
        val newOffset = (state.indicatorOffset + available.y).coerceAtLeast(0f)
        val dragConsumed = newOffset - state.indicatorOffset
        // Moves under half a pixel are ignored and report nothing consumed.
        return if (abs(dragConsumed) >= 0.5f) {
            coroutineScope.launch {
                state.dispatchScrollDelta(dragConsumed)
            }
            Offset(0f, dragConsumed)
        } else {
            Offset.Zero
        }
    }
}
