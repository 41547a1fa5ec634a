package cn.com.elrotor.composebase.mvvm.composablemodel

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.runtime.mutableStateOf

/**
 * One item of a composable list, with the state the list keeps on it: its page's status, whether
 * it is on screen (and first, or first wholly shown) and its position.
 */
open class BaseComposableModel {
    val composableStatus = mutableStateOf(ComposableStatus.ON_CREATE)
    val isVisible = mutableStateOf(false)
    val isFirstVisibleItemInLazyColumn = mutableStateOf(false)
    val isFirstCompletelyVisibleItemInLazyColumn = mutableStateOf(false)
    val positionInLazyColumn = mutableStateOf(0)

    /**
     * Whether the item plays a video in the list.
     */
    open val isVideoViewModel: Boolean
        get() = false

    /**
     * The id and channel id a view of the item is reported with; no id (empty), no report.
     */
    open val baseRouterId: String
        get() = ""
    open val baseRouterClassId: String?
        get() = null

    open val isStickyHeader: Boolean
        get() = false

    /**
     * The item's part of its key in the list.
     */
    open val lazyColumnItemsKey: String
        get() = baseRouterId.ifEmpty { javaClass.name }

    /**
     * The columns the item spans in a grid list.
     */
    open val currentSpan: GridItemSpan
        get() = GridItemSpan(1)
}
