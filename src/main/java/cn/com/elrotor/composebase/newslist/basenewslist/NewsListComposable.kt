/*
 * Shows a pull-to-refresh news feed driven by a BaseNewsListViewModel, inside a tips layer that
 * handles the no-network case and an optional header. Items from viewModel.contentItems are laid
 * out either in a LazyColumn with sticky headers or in a one-column vertical grid, and both paths
 * store their remembered scroll state in viewModel.scrollState. The scroll and load-more handlers
 * read that shared state to trigger onScroll and paging. Effects then react to the refresh flag,
 * the visibility status and the host lifecycle: they post a refresh event, report analytics, pause
 * or resume items, and clear the scroll state on destroy.
 */
package cn.com.elrotor.composebase.newslist.basenewslist

import android.util.Log
import android.util.Pair
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.newslist.basenewslist.composables.LoadMoreListHandler
import cn.com.elrotor.composebase.newslist.basenewslist.composables.LoadMoreListHandlerItem
import cn.com.elrotor.composebase.newslist.basenewslist.composables.ScrollListenerHandler
import cn.com.elrotor.composebase.newslist.basenewslist.events.send.NewsListRefreshedEvent
import cn.com.elrotor.composebase.newslist.composablemanager.NewsListComposableManager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.swiperefreshlayout.SwipeRefreshLayout
import cn.com.elrotor.composebase.tips.TipsComposable

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun NewsListComposable(
    topPadding: Dp = 0.dp,
    viewModel: BaseNewsListViewModel,
    params: NewsListParams?,
    isVisible: State<ComposableStatus>,
    startNoNetworkActivity: () -> Unit, // 打开无网络页面
    headerContent: (@Composable () -> Unit)? = null,
    lazyColumnItemWrapper: @Composable (BaseComposableModel, @Composable (m: BaseComposableModel) -> Unit) -> Unit
) {
    val scope = rememberCoroutineScope()
    // The remembered scope is given to the view model on every recomposition, so work the view
    // model launches in it is cancelled when this composable leaves the composition.
    viewModel.scope = scope
    // With null params the local fallback is off.
    val showLocalWhenNoNet = params?.showLocalWhenNoNet ?: false

    TipsComposable(
        viewModel,
        true,
        showLocalWhenNoNet,
        startNoNetworkActivity,
        headerContent
    ) {
        SwipeRefreshLayout(
            topPadding = topPadding,
            isRefreshing = viewModel.isRefreshing(),
            onRefresh = { viewModel.refresh() },
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            offset = { viewModel.getInitialIndex() },
            indicator = {}
        ) {

            // Null params, or a false useLazyColumn, fall through to the grid path.
            if (params != null && params.useLazyColumn) {
                // The state is assigned inside apply so the view model holds the same object the
                // list scrolls with; ScrollListenerHandler and LoadMoreListHandler below read it
                // back from viewModel.scrollState.
                val state = rememberLazyListState().apply {
                    viewModel.scrollState = this
                }
                LazyColumn(
                    modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                    state = state,
                    contentPadding = PaddingValues(top = topPadding)
                ) {
                    viewModel.contentItems.forEachIndexed { index, model ->
                        // 悬浮头部
                        if (model.isStickyHeader) {
                            // Sticky headers are added without a key, unlike ordinary items.
                            stickyHeader {
                                lazyColumnItemWrapper(model) {
                                    NewsListComposableManager.ItemContent(it)
                                }
                            }
                        } else {
                            // The index keeps keys unique when two models share a
                            // lazyColumnItemsKey, and modelVersion changes every key at once, e.g.
                            // "k::3::2" becomes "k::3::3" after a version bump, so all items are
                            // recreated.
                            item(key = "${model.lazyColumnItemsKey}::$index::${viewModel.modelVersion.value}") {
                                lazyColumnItemWrapper(model) {
                                    NewsListComposableManager.ItemContent(it)
                                }
                            }
                        }
                        // This runs while the list content is built, so every model gets the page
                        // status, including items not on screen.
                        model.composableStatus.value = isVisible.value
                    }
                    // In this path the load-more footer is always added, whereas the grid path
                    // shows it only once the current model is finished.
                    item {
                        LoadMoreListHandlerItem()
                    }
                }
            } else {

                val state = rememberLazyGridState().apply {
                    viewModel.scrollState = this
                }
                LazyVerticalGrid(
                    columns = object : GridCells {
                        // A single cell as wide as the whole available size gives the grid exactly
                        // one column.
                        override fun Density.calculateCrossAxisCellSizes(
                            availableSize: Int,
                            spacing: Int
                        ): List<Int> = listOf(availableSize)
                    },
                    modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                    state = state,
                    contentPadding = PaddingValues(top = topPadding),
                ) {
                    viewModel.contentItems.forEachIndexed { index, model ->
                        item(
                            key = "${model.lazyColumnItemsKey}::$index::${viewModel.modelVersion.value}",
                            span = {
                                model.currentSpan
                            }
                        ) {
                            lazyColumnItemWrapper(model) {
                                NewsListComposableManager.ItemContent(it)
                            }
                            // Here the status is set inside item content, so only items that are
                            // actually composed receive it.
                            model.composableStatus.value = isVisible.value
                        }
                    }
                    // maxLineSpan makes the footer fill its whole line.
                    item(span = {
                        GridItemSpan(maxLineSpan)
                    }) {
                        if (viewModel.isCurrentModelFinished()) {
                            LoadMoreListHandlerItem()
                        }
                    }
                }
            }
        }


        ScrollListenerHandler(scrollState = viewModel.scrollState) {
            viewModel.onScroll()
        }

        LoadMoreListHandler(viewModel.scrollState, viewModel.getSpanCount()) {
            // Paging happens only when both pull refresh and load more are enabled.
            if (viewModel.isPullRefreshEnabled && viewModel.isLoadMoreEnabled) {
                viewModel.loadNextPage()
                params?.let {
                    // The !! throws if the application instance is null.
                    ComposeBaseApplication.instance!!.onEvent(
                        "news_list_loadmore", Pair("title", it.title), Pair("class_id", it.classId)
                    )
                }
            }
        }

        // Keyed on the refresh flag, so the effect restarts each time the flag changes but acts
        // only when it has become true.
        LaunchedEffect(viewModel.isRefreshing()) {
            if (viewModel.isRefreshing()) {
                // 发送列表已刷新事件
                RxBus.getInstance().post(NewsListRefreshedEvent())

                // A refresh moves the list back to its first item.
                viewModel.scrollToItem(0)
                params?.let {
                    // The flag is checked again after scrolling, so the refresh event is reported
                    // only while the refresh is still running.
                    if (viewModel.isRefreshing()) {
                        ComposeBaseApplication.instance!!.onEvent(
                            "news_list_refresh", Pair("title", it.title), Pair("class_id", it.classId)
                        )
                    }

                }
            }
        }

        // Restarts whenever the page status changes; statuses other than resumed and paused are
        // ignored.
        LaunchedEffect(isVisible.value) {
            Log.d("NewsListComposable", "${params?.title}...isVisible = ${isVisible.value}")
            // 页面显示事件处理
            when (isVisible.value) {
                ComposableStatus.ON_RESUMED -> viewModel.resumeAllItems()
                ComposableStatus.ON_PAUSED -> viewModel.pauseContent()
                else -> Unit
            }
        }

        // 监听页面生命周期事件
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the owner, so the observer is moved to the new owner if LocalLifecycleOwner
        // changes.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        // The scroll state is released only on destroy; other lifecycle events are
                        // ignored.
                        viewModel.clearScrollState()
                    }

                    else -> {
                    }
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // When the effect leaves the Composition, remove the observer
            onDispose {
                // Removing the observer on dispose stops the lifecycle from keeping a reference to
                // this view model after the composable is gone.
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

    }


}
