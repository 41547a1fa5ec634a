/*
 * A Compose fragment that shows account search results in a news list. search records the keyword
 * and forwards it to the view model once one exists. Content gets that view model from the
 * fragment's viewModelStore under a fixed key, then replays the stored keyword in a
 * LaunchedEffect, so a search made before the first composition still runs. viewCache memoizes
 * findViewById lookups by id.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.xhnhaofragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

import cn.com.elrotor.composebase.dimen.adaptedDp
import cn.com.elrotor.composebase.newslist.basenewslist.BaseNewsListComposableFragment
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListComposable
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.tips.NoNetworkActivity
import cn.com.elrotor.mobile.common.router.search.SearchInterface

import java.util.LinkedHashMap

class XhnHaoSearchFragment : BaseNewsListComposableFragment(), SearchInterface {
    private var viewModel: XhnHaoSearchResultComposableModel? = null
    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    private var keyword: String? = null

    /**
     * The non-null assertion throws if keyword is null. Before Content has assigned viewModel the
     * keyword is kept, and Content searches it.
     */
    override fun search(keyword: String?) {
        this.keyword = keyword
        viewModel?.searchWord(keyword!!)
    }

    @Composable
    override fun Content() {
        val context = LocalContext.current
        // The fixed key returns the same instance on every recomposition while viewModelStore
        // lives; the cast throws if the composition's context is not a SavedStateRegistryOwner.
        viewModel = ViewModelProvider(viewModelStore, SavedStateViewModelFactory(
            BaseApplication.INSTANCE,
            context as SavedStateRegistryOwner,
            Bundle()
        )).get("xinhunan_hao_search", XhnHaoSearchResultComposableModel::class.java)
        // Keyed on viewModel, the effect reruns only when the instance changes, not on each
        // recomposition.
        LaunchedEffect(viewModel) {
            keyword?.let { viewModel?.searchWord(it) }
        }
        NewsListComposable(
            0.adaptedDp,
            viewModel!!,
            null,
            composableStatus,
            {
                // This callback opens NoNetworkActivity from the composition's context.
                context.startActivity(Intent(context, NoNetworkActivity::class.java))
            },
            {},
            plainItemWrapper
        )
    }

    /**
     * Left empty, so a reset through SearchInterface changes nothing here.
     */
    override fun reset() {

    }

    override fun getFragmentTag(): String {
        return "新湖南号搜索"
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            // The early return leaves findCachedView without storing anything, so a missing view
            // or a null fragment view is looked up again on the next call.
            view?.findViewById<View>(id) ?: return null
        }
    }

}
