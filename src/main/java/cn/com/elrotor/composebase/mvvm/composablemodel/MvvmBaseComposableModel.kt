/*
 * A ViewModel base that turns the results of one data model into a Compose-observable item list
 * and a screen status. The model is built after construction by the abstract createModel. It
 * reports back through onLoadFinish and onLoadFail, while refresh and loadNextPage drive it.
 * mainModelItems holds only that model's items, and contentItems is what the UI shows: those items
 * plus any data a subclass adds through the top, bottom and clear helpers. After a rebuild, each
 * item's positionInLazyColumn is set to its index and viewStatus moves between loading, content,
 * empty and error states.
 */
package cn.com.elrotor.composebase.mvvm.composablemodel

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 使用compose时的ViewModel基类
 */
abstract class MvvmBaseComposableModel<D : BaseComposableModel>(savedStateHandle: SavedStateHandle?) : ViewModel(),
    IBaseModelListener<List<D>>, LifecycleObserver {
    /**
     * Null until the delayed coroutine in init assigns it, so calls made through ?. before then do
     * nothing.
     */
    protected var currentModel: MvvmBaseModel<*, *>? = null
    /**
     * Cleared when a load or refresh starts; set again once onLoadFinish or onLoadFail handles a
     * result.
     */
    private var loadFinished = false
    val contentItems = mutableStateListOf<D>()
    /**
     * Holds the model's items apart from contentItems, so the helpers can rebuild the shown list
     * around them without losing them.
     */
    private val mainModelItems = mutableStateListOf<D>()

    val viewStatus = mutableStateOf(ViewStatus.LOADING)
    private val refreshing = mutableStateOf<Boolean>(false)
    /**
     * Read by stopRefresh to measure how long the indicator has been shown; refresh updates it
     * after calling the model.
     */
    var lastRefreshTime = System.currentTimeMillis()
    /**
     * Incremented on every removal so composables that read it recompose.
     */
    val modelVersion = mutableStateOf(0)
    protected var savedState = savedStateHandle
    var errorMessage = ""

    init {
        viewStatus.value = ViewStatus.LOADING
        errorMessage = ""
        // A direct createModel call here would run before subclass properties are initialized; the
        // short delay on a separate coroutine moves it past construction.
        GlobalScope.launch {
            delay(10)
            currentModel = createModel()
        }
    }

    // Keeps the refresh indicator visible for at least one second
    private fun stopRefresh() {
        // Example: a refresh at t=0 whose result comes at t=300 waits another 700 ms, while a
        // result at t=1500 clears the indicator at once.
        if (System.currentTimeMillis() - lastRefreshTime > 1000) {
            setRefreshing(false)
        } else {
            viewModelScope.launch {
                delay(1000 - (System.currentTimeMillis() - lastRefreshTime))
                setRefreshing(false)
            }
        }
    }
    /**
     * Shows the main items first, then the given list, which must not be null.
     */
    protected fun addOtherModelsDataToBottom(
        otherModelsDataList: List<D>?
    ) {

        contentItems.clear()
        contentItems.addAll(mainModelItems)
        contentItems.addAll(otherModelsDataList!!)

        // EMPTY is set only when otherModelsReturned agrees, which here always returns true.
        if (contentItems.size <= 0) {
            if (otherModelsReturned()) {
                viewStatus.value = ViewStatus.EMPTY
            }
        } else {
            viewStatus.value = ViewStatus.SHOW_CONTENT
        }

        // Each position is the index that indexOf finds in the rebuilt list.
        contentItems.forEach {
            it.positionInLazyColumn.value = contentItems.indexOf(it)
        }
    }

    /**
     * Same rebuild as the bottom variant, but the given data comes before the main items.
     */
    protected fun addOtherModelsDataToTop(
        otherModelsDataList: List<D>?
    ) {

        contentItems.clear()
        contentItems.addAll(otherModelsDataList!!)
        contentItems.addAll(mainModelItems)

        if (contentItems.size <= 0) {
            if (otherModelsReturned()) {
                viewStatus.value = ViewStatus.EMPTY
            }
        } else {
            viewStatus.value = ViewStatus.SHOW_CONTENT
        }

        contentItems.forEach {
            it.positionInLazyColumn.value = contentItems.indexOf(it)
        }
    }

    protected open fun onDetached() {

    }

    /**
     * Removes the added data, leaves only the main items and recomputes the status.
     */
    protected fun clearOtherModelsData() {
        contentItems.clear()
        contentItems.addAll(mainModelItems)

        if (contentItems.size <= 0) {
            if (otherModelsReturned()) {
                viewStatus.value = ViewStatus.EMPTY
            }
        } else {
            viewStatus.value = ViewStatus.SHOW_CONTENT
        }
    }

    protected fun handleApiError(errorMessage: String) {
        this.errorMessage = errorMessage
        // With nothing on screen the failure is shown as a full refresh error; otherwise the list
        // stays and only load-more is marked failed.
        if (contentItems.isEmpty()) {
            viewStatus.value = ViewStatus.REFRESH_ERROR
        } else {
            viewStatus.value = ViewStatus.LOAD_MORE_FAILED
        }
    }

    protected fun isMainModelEmpty() = mainModelItems.size == 0

    /**
     * Results come back later through onLoadFinish or onLoadFail.
     */
    fun loadNextPage() {
        loadFinished = false
        currentModel?.loadNextPage()
    }

    abstract fun createModel(): MvvmBaseModel<*, *>

    fun isRefreshing(): Boolean {
        return refreshing.value
    }

    /**
     * Read by onResume; a subclass returns false to stop the automatic refresh of an empty screen.
     */
    open fun isAutoRefreshAfterResume(): Boolean {
        return true
    }

    override fun onCleared() {
        currentModel?.release()
    }

    /**
     * Removes the item from both lists but leaves the other items' positionInLazyColumn values
     * unchanged.
     */
    open fun removeBaseViewModel(baseViewModel: BaseComposableModel?) {
        if (contentItems.indexOf(baseViewModel) >= 0) {
            contentItems.remove(baseViewModel)
        }
        if (mainModelItems.indexOf(baseViewModel) >= 0) {
            mainModelItems.remove(baseViewModel)
        }
        modelVersion.value++
    }

    protected fun removeItemFromOtherModels(baseViewModel: BaseComposableModel?) {

    }

    protected fun otherModelsReturned(): Boolean {
        return true
    }

    override fun onLoadFail(
        model: MvvmBaseModel<*, *>?, errorBean: BaseBean?,
        vararg pagingResult: PagingResult?
    ) {
        // A failed first page empties the shown list, so handleApiError then picks REFRESH_ERROR.
        if (pagingResult.isNotEmpty()) {
            val result = pagingResult[0]!!
            if (result.isFirstPage) {
                contentItems.clear()
            }
        }

        handleApiError(errorBean?.message ?: "")

        loadFinished = true
        stopRefresh()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        if (contentItems.size == 0) {
            // Skipped while the status is LOADING, so an initial load still in progress is not
            // sent a second refresh.
            if (isAutoRefreshAfterResume() && viewStatus.value != ViewStatus.LOADING) {
                currentModel?.refresh()
            }
        } else {
            viewStatus.value = ViewStatus.SHOW_CONTENT
        }
    }

    fun isCurrentModelFinished(): Boolean {
        return currentModel!!.isFinished()
    }

    fun refresh() {
        // Shows the indicator first; stopRefresh hides it when a result or failure arrives.
        setRefreshing(true)
        loadFinished = false
        currentModel?.apply {
            refresh()
            onRefresh()
            lastRefreshTime = System.currentTimeMillis()
        }
    }

    protected open fun onRefresh() {}

    fun setRefreshing(refreshing: Boolean){
        this.refreshing.value = refreshing
    }

    protected fun isLoadFinished(): Boolean {
        return loadFinished
    }

    protected fun setLoadFinished(finished: Boolean) {
        loadFinished = finished
    }

    override fun onLoadFinish(
        model: MvvmBaseModel<*, *>?,
        data: List<D>?,
        vararg pagingResult: PagingResult?
    ) {

        // Results from any other model change no lists, but positions are still renumbered and the
        // refresh stopped.
        if (model == currentModel) {
            if (model!!.isPaging()) {
                when {
                    // When isPaging() is true, at least one PagingResult must be passed, since index 0 is
                    // read with no size check.
                    pagingResult[0]?.isEmpty == true -> { // 分页逻辑
                        // An empty first page clears everything. An empty later page returns at
                        // once, which skips renumbering and stopRefresh.
                        if (pagingResult[0]?.isFirstPage == true) {
                            mainModelItems.clear()
                            contentItems.clear()
                            loadFinished = true
                            addOtherModelsDataAfterWholeListCleared()
                        } else {
                            loadFinished = true
                            return
                        }
                    }
                    // A first page replaces both lists with the new data.
                    pagingResult[0]?.isFirstPage == true -> { // 全局刷新
                        mainModelItems.clear()
                        if (data != null) {
                            mainModelItems.addAll(data)
                        }

                        contentItems.clear()
                        if (data != null) {
                            contentItems.addAll(data)
                        }
                        loadFinished = true

                        addOtherModelsDataAfterWholeListCleared()
                    }
                    else -> { // 局部加载
                        // A later page appends to both lists.
                        if (data != null) {
                            mainModelItems.addAll(data)
                        }

                        if (data != null) {
                            contentItems.addAll(data)
                        }
                        loadFinished = true

                    }
                }

                if (contentItems.size <= 0) {
                    if (otherModelsReturned()) {
                        viewStatus.value = ViewStatus.EMPTY
                    }
                } else {
                    viewStatus.value = ViewStatus.SHOW_CONTENT
                }
            } else {
                // A non-paging result replaces both lists, and the status becomes SHOW_CONTENT
                // even when data is empty.
                mainModelItems.clear()
                if (data != null) {
                    mainModelItems.addAll(data)
                }

                contentItems.clear()

                if (data != null) {
                    contentItems.addAll(data)
                }
                loadFinished = true
                addOtherModelsDataAfterWholeListCleared()
                viewStatus.value = ViewStatus.SHOW_CONTENT
            }
        }
        contentItems.forEach {
            it.positionInLazyColumn.value = contentItems.indexOf(it)
        }
        stopRefresh()
    }

    /**
     * Called after a whole-list replacement so a subclass can add its other data again.
     */
    protected open fun addOtherModelsDataAfterWholeListCleared() {}
}
