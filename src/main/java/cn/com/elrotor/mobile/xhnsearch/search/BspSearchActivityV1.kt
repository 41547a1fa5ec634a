/*
 * Fits the BSP search layout into the search screen that BaseSearchActivityV2 runs. Each
 * overridden view property reads the matching view from the binding. resultTabs pairs three tab
 * views with their result pages, and hotSearchAdapter supplies the BSP hot-word list. onCreate
 * must inflate and set the binding before initSearch runs.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cn.com.elrotor.mobile.xhnsearch.databinding.ActivitySearchBspBinding
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.SearchResultFragment

/**
 * The BSP search screen (route /xhnsearch/search_bsp): news, Xiangwen and wenzheng, with the BSP
 * hot words; "keyword" searches at once.
 */
class BspSearchActivityV1 : BaseSearchActivityV2() {
    /**
     * Set in onCreate, after super.onCreate has returned; every overridden view getter below reads
     * it, so none of them may be used before that point.
     */
    private lateinit var binding: ActivitySearchBspBinding
    override val editSearch get() = binding.editSearch
    override val btnClear get() = binding.btnClear
    override val btnCancel get() = binding.btnCancel
    override val flipper get() = binding.flipper
    override val historyFrameLayout get() = binding.historyFrameLayout
    override val btnHistoryClear get() = binding.btnHistoryClear
    override val historyRecyclerView get() = binding.historyRecyclerView
    override val hotSearchRecyclerView get() = binding.hotSearchRecyclerView
    override val searchResultTablayout get() = binding.searchResultTablayout
    override val searchResultViewPager get() = binding.mSearchResultViewPager

    /**
     * Tab order is news, Xiangwen, then wenzheng; each call builds new fragments.
     */
    override fun resultTabs(): List<Pair<View, Fragment>> = listOf(
        binding.zongheId to SearchResultFragment.newInstance(SearchResultFragment.NEWS),
        binding.xiangwenId to SearchResultFragment.newInstance(SearchResultFragment.XIANGWEN),
        binding.latestFeedbackId to SearchResultFragment.newInstance(SearchResultFragment.WENZHENG)
    )

    override fun hotSearchAdapter() = BspHotSearchRecyclerViewAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base classes get null instead of the saved state.
        super.onCreate(null)
        binding = ActivitySearchBspBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initSearch()
    }
}
