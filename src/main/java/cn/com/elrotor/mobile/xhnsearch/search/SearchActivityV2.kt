/*
 * Fits the Xinhunan search layout into BaseSearchActivityV2. The overridden view properties read
 * the binding, and resultTabs gives four tabs, one of them an XhnHaoSearchFragment.
 * hotSearchAdapter supplies the hot-word list, and initialTab picks the tab shown first. onCreate
 * must set the binding before initSearch, since the getters read it.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import cn.com.elrotor.mobile.xhnsearch.databinding.ActivitySearchV2Binding
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.SearchResultFragment
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.xhnhaofragment.XhnHaoSearchFragment

/**
 * The Xinhunan search screen (route /xhnsearch/search_v2): news, Xiangwen, Xinhunan accounts and
 * wenzheng; "type" 1 (from Xiangwen) opens on the Xiangwen tab, "keyword" searches at once.
 */
class SearchActivityV2 : BaseSearchActivityV2() {
    private lateinit var binding: ActivitySearchV2Binding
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
     * The tab order sets the indexes initialTab relies on: 0 news, 1 Xiangwen, 2 accounts, 3
     * wenzheng.
     */
    override fun resultTabs(): List<Pair<View, Fragment>> = listOf(
        binding.zongheId to SearchResultFragment.newInstance(SearchResultFragment.NEWS),
        binding.xiangwenId to SearchResultFragment.newInstance(SearchResultFragment.XIANGWEN),
        binding.xhnHaoId to XhnHaoSearchFragment(),
        binding.latestFeedbackId to SearchResultFragment.newInstance(SearchResultFragment.WENZHENG)
    )

    override fun hotSearchAdapter() = HotSearchRecyclerViewAdapter()

    /**
     * The extra "type" equal to 1 opens tab 1. A missing extra reads as 0, and it and any other
     * value give tab 0.
     */
    override val initialTab get() = if (intent.getIntExtra("type", 0) == 1) 1 else 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base classes get null instead of the saved state.
        super.onCreate(null)
        binding = ActivitySearchV2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initSearch()
    }
}
