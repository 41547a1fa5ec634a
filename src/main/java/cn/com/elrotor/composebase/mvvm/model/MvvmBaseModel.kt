package cn.com.elrotor.composebase.mvvm.model

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import com.squareup.moshi.JsonAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * A model that loads one kind of data (NET, as the server sends it) and hands on its result (RES).
 * A result from the network is kept as JSON in the shared preferences under spKey, and loadData can
 * replay it before the request, as from cache.
 *
 * The request goes through loadConfig, the result through onSuccess -> handleConfig and a failure
 * through onFailure -> onError; a model overrides whichever level it needs.
 *
 * @param isAsyncPost run loadConfig off the main thread
 * @param spKey the key the last network result is kept under; null or empty keeps nothing
 * @param spJson the JSON replayed when nothing is kept yet
 * @param containData keep only results that carry data (non-null RES)
 * @param updateFromCache whether loadData replays the kept result first
 * @param isPaging the model loads a list page by page: refresh asks for the first page (pageNumber
 * 1), loadNextPage for the one after the last loaded, until a page comes back empty
 * @param iBaseModelListener gets each result handed on (notifyResult) and each failure (onError)
 */
abstract class MvvmBaseModel<NET, RES>(
    isAsyncPost: Boolean = false,
    private val spKey: String? = null,
    private val spJson: String? = null,
    private val containData: Boolean = false,
    private val updateFromCache: Boolean = true,
    private val isPaging: Boolean = false,
    private val iBaseModelListener: IBaseModelListener<RES>? = null
) : MvvmNetworkObserver<NET> {
    val tag: String = javaClass.simpleName
    private val scope = CoroutineScope(SupervisorJob() + if (isAsyncPost) Dispatchers.IO else Dispatchers.Main)
    private var job: Job? = null
    private val disposables = CompositeDisposable()

    /**
     * The page the running or last request asks for.
     */
    protected var pageNumber = 1
        private set
    private var loadedPage = 0
    /**
     * State, so that a list drawn from this model shows its end when it is reached.
     */
    private var noMorePages by mutableStateOf(false)

    /**
     * Replays the kept result (when updateFromCache), then requests a fresh one.
     */
    fun loadData() {
        if (updateFromCache) replayCache()
        refresh()
    }

    /**
     * Requests a fresh result (the first page); a request of this model still running is cancelled.
     */
    fun refresh() {
        noMorePages = false
        request(1)
    }

    /**
     * Requests the page after the last loaded one; nothing while a request runs, before the first
     * page or after the last.
     */
    fun loadNextPage() {
        if (!isPaging || noMorePages || loadedPage == 0 || job?.isActive == true) return
        request(loadedPage + 1)
    }

    fun isPaging(): Boolean = isPaging

    /**
     * Whether the list has been loaded to its end.
     */
    fun isFinished(): Boolean = noMorePages

    private fun request(page: Int) {
        job?.cancel()
        pageNumber = page
        job = scope.launch {
            try {
                loadConfig()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onFailure(ResponseThrowable(e, ResponseThrowable.UNKNOWN))
            }
        }
    }

    protected open suspend fun loadConfig() {}

    override fun onSuccess(networkData: NET, fromCache: Boolean) = handleConfig(networkData, fromCache)

    override fun onFailure(e: ResponseThrowable) = onError(e)

    open fun handleConfig(config: NET, isFromCache: Boolean) {}

    open fun onError(e: ResponseThrowable) {
        Log.e(tag, "load failed: " + e.message)
        iBaseModelListener?.onLoadFail(this, BaseBean(e.code, e.message), PagingResult(pageNumber == 1, true))
    }

    /**
     * Hands on a result to the listener; one from the network is kept under spKey. For a paging
     * model an empty page ends the list.
     */
    fun notifyResult(networkData: NET, resultData: RES?, isFromCache: Boolean) {
        val isEmpty = resultData == null || (resultData is Collection<*> && resultData.isEmpty())
        if (!isFromCache) {
            loadedPage = pageNumber
            if (isPaging && isEmpty) noMorePages = true
        }
        iBaseModelListener?.onLoadFinish(this, resultData, PagingResult(pageNumber == 1, isEmpty))
        if (isFromCache || spKey.isNullOrEmpty() || (containData && resultData == null)) return
        val adapter = networkAdapter() ?: return
        SharedPreferencesTools.setCommonDataString(spKey, adapter.toJson(networkData))
    }

    /**
     * A failure the model found in a response itself.
     */
    fun loadFail(message: String?) = onError(ResponseThrowable(message, ResponseThrowable.UNKNOWN))

    /**
     * A failure the server answered with its error id (0 for an HTTP error), through onFailure.
     */
    fun loadFailWithCode(message: String?, errorID: Int) = onFailure(ResponseThrowable(message, errorID))

    /**
     * Ties an Rx request to this model, so that release() stops it.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    open fun release() {
        job?.cancel()
        disposables.clear()
    }

    private fun replayCache() {
        val kept = if (spKey.isNullOrEmpty()) "" else SharedPreferencesTools.getCommonDataString(spKey, "")
        val json = if (kept.isNullOrEmpty()) spJson else kept
        if (json.isNullOrEmpty()) return
        val cached = try {
            networkAdapter()?.fromJson(json)
        } catch (e: Exception) {
            Log.e(tag, "cache unreadable: " + e.message)
            null
        }
        if (cached != null) onSuccess(cached, true)
    }

    /**
     * The adapter of NET, as the subclass binds it; null when the subclass leaves it generic.
     */
    private fun networkAdapter(): JsonAdapter<NET>? {
        var type: Type? = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType && type.rawType == MvvmBaseModel::class.java) {
                val net = type.actualTypeArguments[0]
                return if (net is Class<*> || net is ParameterizedType) MoshiUtils.moshi.adapter(net) else null
            }
            type = ((if (type is ParameterizedType) type.rawType else type) as Class<*>).genericSuperclass
        }
        return null
    }
}
