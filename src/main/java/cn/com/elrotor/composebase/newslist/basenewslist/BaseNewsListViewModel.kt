/*
 * Base view model for a news list shown as either a lazy grid or a lazy list, turning scroll
 * events into per-item visibility flags, view reports and bus events. The UI must assign
 * scrollState before onScroll and scope before scrollToItem, since both are dereferenced with !!.
 * onScroll drives the rest: while a scroll is in progress it reports visible items, recomputes
 * visibility and posts ListScrollEvent, and once scrolling stops it calls loadData. resumeAllItems
 * and pauseContent register and unregister with RxBus, so the @Subscribe handlers receive events
 * only between those calls.
 */
package cn.com.elrotor.composebase.newslist.basenewslist

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel
import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.MainActivityBottomItemNewsButtonRefreshEvent
import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.RemoveRecyclerviewItemEvent
import cn.com.elrotor.composebase.newslist.basenewslist.events.send.ListScrollEvent
import cn.com.elrotor.composebase.newslist.basenewslist.events.send.StopPlayVideoEvent
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 新闻列表类ViewModel
 * scrollState:新闻列表的ScrollableState滚动状态
 */
abstract class BaseNewsListViewModel(
    savedStateHandle: SavedStateHandle?
) :
    MvvmBaseComposableModel<BaseComposableModel>(savedStateHandle) {

    /**
     * Router ids already reported. An id is added before its report is sent, so each id is
     * reported at most once per view model instance.
     */
    private val requestedIds = mutableListOf<String>()

    /**
     * List-level status, set only by resumeAllItems and pauseContent. onNewsButtonRefresh acts
     * only while it is ON_RESUMED.
     */
    private val composableStatus = mutableStateOf(ComposableStatus.ON_CREATE)
    /**
     * Set by the UI to its LazyGridState or LazyListState. Other ScrollableState types are
     * accepted, but every index-based method here ignores them.
     */
    var scrollState: ScrollableState? = null
    /**
     * Scope that scrollToItem launches in.
     */
    var scope: CoroutineScope? = null

    fun getComposableStatus() = composableStatus
    private var params: NewsListParams? = null

    protected open fun getParams() = params

    protected open fun setParams(p:NewsListParams?)
    {
        params = p
    }

    init{
        savedStateHandle?.let {
            // Restores the parameters saved under this key. They stay null if the handle has no
            // entry.
            setParams(it.get<NewsListParams>("NewsListFragmentParams"))
        }
    }

    protected abstract fun loadData()

    /**
     * Throws if scope is unset. Inside the launch, nothing happens when scrollState is null or
     * neither a grid nor a list state.
     */
    fun scrollToItem(index: Int) {
        scope!!.launch {
            when (val scrollState = scrollState) {
                is LazyGridState -> {
                    scrollState.scrollToItem(index)
                }
                is LazyListState -> {
                    scrollState.scrollToItem(index)
                }
            }
        }
    }

    @Subscribe
    open fun onNewsButtonRefresh(event: MainActivityBottomItemNewsButtonRefreshEvent?) {
        // Only a resumed list jumps to its first item and then refreshes.
        if (composableStatus.value == ComposableStatus.ON_RESUMED) {
            scrollToItem(0)
            refresh()
        }
    }

    /**
     * 设置ScrollState为空
     */
    fun clearScrollState() {
        scrollState = null
    }

    @Subscribe
    open fun onRemoveItem(event: RemoveRecyclerviewItemEvent) {
        // 找出要移除的Item
        removeBaseViewModel(event.item)
    }

    /**
     * 滚动过程中上报可见条目浏览、更新条目可见状态并发送ListScrollEvent
     * 未在滚动时调用loadData()
     */
    fun onScroll() {
        // Visibility work needs at least one item, and scrollState must be non-null here.
        if (contentItems.size > 0) {
            if (scrollState!!.isScrollInProgress) {
                getVisibleIndices().forEach {
                    trackItemView(it)
                }
                updateVisibility()
                RxBus.getInstance().post(ListScrollEvent())
            }
        }
        // Runs whenever scrolling has stopped, even with an empty list.
        if (!scrollState!!.isScrollInProgress) {
            loadData()
        }
    }

    open fun getSpanCount() = 3

    val isPullRefreshEnabled: Boolean
        get() = true

    val isLoadMoreEnabled: Boolean
        get() = true

    /**
     * Returns 0 when scrollState is null or of another type, the same value as the top item.
     */
    fun getFirstVisibleItemIndex(): Int {
        val state = scrollState
        when (state) {
            is LazyGridState -> {
                return state.firstVisibleItemIndex
            }
            is LazyListState -> {
                return state.firstVisibleItemIndex
            }
        }
        return 0
    }

    /**
     * Collects the absolute indices of the visible items that have been laid out. The list is
     * empty when scrollState is unset or of another type.
     */
    protected fun getVisibleIndices(): List<Int> {
        val indices = mutableListOf<Int>()
        val state = scrollState
        when (state) {
            is LazyGridState -> state.layoutInfo.visibleItemsInfo.forEach { indices.add(it.index) }
            is LazyListState -> state.layoutInfo.visibleItemsInfo.forEach { indices.add(it.index) }
        }
        return indices
    }

    /**
     * Sets three flags on every item: isVisible, isFirstVisibleItemInLazyColumn and
     * isFirstCompletelyVisibleItemInLazyColumn. It returns early for an unsupported state.
     */
    private fun updateVisibility() {
        /**
         * 此处是根据列表状态来对每个条目赋值
         */

        var firstVisibleItemIndex: Int
        var lastVisibleItemIndex: Int
        var offset: Int

        val state = scrollState

        when (state) {
            is LazyGridState -> {
                firstVisibleItemIndex = state.firstVisibleItemIndex
                // This is first plus the visible count, less one. For example, first 5 with 3
                // visible items gives 7, so isVisible is set for indices 5..7.
                lastVisibleItemIndex =
                    firstVisibleItemIndex + state.layoutInfo.visibleItemsInfo.size - 1
                offset = state.firstVisibleItemScrollOffset
            }
            is LazyListState -> {
                firstVisibleItemIndex = state.firstVisibleItemIndex
                lastVisibleItemIndex =
                    firstVisibleItemIndex + state.layoutInfo.visibleItemsInfo.size - 1
                offset = state.firstVisibleItemScrollOffset
            }
            else -> {
                return
            }
        }

        // Needs the first visible item and the next one to exist. StopPlayVideoEvent is posted
        // only when neither is a video. Example: first 4, with items 4 and 5 both non-video, posts
        // the event; if item 5 is a video, no event is posted.
        if (contentItems.size > firstVisibleItemIndex + 1) {
            if (contentItems[firstVisibleItemIndex].isVideoViewModel == false && contentItems[firstVisibleItemIndex + 1].isVideoViewModel == false) {
                Log.d("BaseNewsListViewModel", "send RxBus event FirstVisibleItemIsNotVideoEvent")
                RxBus.getInstance().post(StopPlayVideoEvent())
            }
        }

        if (scrollState != null) {
            // 首个可见条目为视频且偏移不超过400时，视其为首个完全可见条目
            var firstCompletelyVisibleItemIndex = firstVisibleItemIndex + 1

            // Otherwise the item after the first visible one counts as first fully visible.
            // Example: first 2, offset 150 and item 2 a video gives 2; offset 500, or a non-video
            // item 2, gives 3.
            if (offset <= 400 && firstVisibleItemIndex < contentItems.size && contentItems[firstVisibleItemIndex].isVideoViewModel) {
                firstCompletelyVisibleItemIndex = firstVisibleItemIndex
            }

            // indexOf returns the first equal element, so equal items all take the earliest index.
            // It also rescans the list for every item.
            contentItems.forEach { baseComposableModel ->
                baseComposableModel.isVisible.value =
                    contentItems.indexOf(baseComposableModel) in firstVisibleItemIndex..lastVisibleItemIndex
                // When the index is past the end, the flag keeps its old value instead of being
                // cleared.
                if (firstVisibleItemIndex < contentItems.size) {
                    if (contentItems[firstVisibleItemIndex] == baseComposableModel) {
                        baseComposableModel.isFirstVisibleItemInLazyColumn.value = true
                    } else {
                        baseComposableModel.isFirstVisibleItemInLazyColumn.value = false
                    }
                }

                if (firstCompletelyVisibleItemIndex < contentItems.size) {
                    if (contentItems[firstCompletelyVisibleItemIndex] == baseComposableModel) {
                        baseComposableModel.isFirstCompletelyVisibleItemInLazyColumn.value = true
                    } else {
                        baseComposableModel.isFirstCompletelyVisibleItemInLazyColumn.value = false
                    }
                }

            }
        }
    }

    /**
     * Skips empty or already-seen ids. observeOn moves the report onto an io thread, so
     * reportNewsView runs off the caller's thread, and classId must be non-null there.
     */
    @SuppressLint("CheckResult")
    open fun trackItemView(index:Int)
    {
        if(index < contentItems.size) {
            var id = contentItems[index].baseRouterId
            var classId = contentItems[index].baseRouterClassId

            if (!TextUtils.isEmpty(id)
                && !requestedIds.contains(id)
            ) {
                // Added before the report is queued, so a repeat call for the same id returns
                // early.
                requestedIds.add(id)
                /**
                 * 如果存在这个routerId且在requestedIds中找不到，则上报浏览
                 * 子线程进行状态上报，而不阻塞当前线程
                 */
                Observable.just(id)
                    .observeOn(Schedulers.io())
                    .subscribe {
                        reportNewsView(this, classId!!, id, it)
                    }
            }
        }
    }

    /**
     * newsIds is the same id, passed through the stream. A value containing ';' is split, and one
     * news_view event is sent for each part that is not -1 (in any case); otherwise a single event
     * uses id. Example: "a;-1;b" sends events for a and b. Any exception, including from null
     * params or a null application, is swallowed.
     */
    private fun reportNewsView(
        viewModel: BaseNewsListViewModel,
        classId: String,
        id: String,
        newsIds: String?
    ) {
        try {
            // 上报元多个新闻子id或者单个新闻id
            if (newsIds != null && newsIds.contains(";")) {
                val ids = newsIds.split(";")
                for (i in ids.indices) {
                    if (!"-1".equals(ids[i], ignoreCase = true)) {
                        ComposeBaseApplication.getInstance()!!.onEvent(
                                "news_view", Pair("title", viewModel.getParams()!!.title),
                                Pair("news_id", ids[i]),
                                Pair("class_id", classId))
                    }
                }
            } else {
                ComposeBaseApplication.getInstance()!!.onEvent(
                        "news_view", Pair("title", viewModel.getParams()!!.title),
                        Pair("news_id", id),
                        Pair("class_id", classId))
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Registers with RxBus so the handlers start receiving events, and marks the list resumed
     * before updateVisibility. Items are marked resumed only after their flags are recomputed.
     */
    open fun resumeAllItems(){
        Log.d("BaseNewsListViewModel", "setAllContentListItemToResume:${getParams()?.title}")
        RxBus.getInstance().register(this)
        composableStatus.value = ComposableStatus.ON_RESUMED
        updateVisibility()
        contentItems.forEach {item ->
            item.composableStatus.value = ComposableStatus.ON_RESUMED
        }
    }

    /**
     * Undoes resumeAllItems. It also clears every item's visibility flags, so no item stays marked
     * visible or first while the list is paused.
     */
    fun pauseContent(){
            RxBus.getInstance().unregister(this)
            composableStatus.value = ComposableStatus.ON_PAUSED
            contentItems.forEach { item ->
                item.composableStatus.value = ComposableStatus.ON_PAUSED
                item.isVisible.value = false
                item.isFirstVisibleItemInLazyColumn.value = false
                item.isFirstCompletelyVisibleItemInLazyColumn.value = false
            }
    }

    /**
     * The list starts at index 0 unless a subclass overrides this.
     */
    open fun getInitialIndex() = 0

}
