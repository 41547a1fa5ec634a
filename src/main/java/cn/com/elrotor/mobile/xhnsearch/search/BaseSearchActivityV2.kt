/*
 * Drives a search screen whose ViewFlipper switches between the history and hot words (child 0)
 * and a tabbed result pager (child 1). Subclasses supply the views, result tabs and hot-word
 * adapter, then call initSearch before anything else, since search refreshes the history adapter
 * that initSearch creates. Every path to a search goes through search: the keyboard's search key,
 * the cancel button, a history or hot-word click, or a keyword in the launching intent. search
 * records the keyword in SearchHistory and hands it to every result page. The pages are built on
 * the first search, and clearing the box flips back and resets them.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.router.search.SearchInterface
import cn.com.elrotor.mobile.xhnsearch.search.hotsearchview.OnHotSearchClickListener
import com.angcyo.tablayout.DslTabLayout
import com.angcyo.tablayout.delegate.ViewPager1Delegate

/**
 * The search screen with the history and the hot words over a row of result tabs: a keyword is
 * searched by every tab at once, and the tabs take the place of the history.
 */
abstract class BaseSearchActivityV2 : FragmentActivity(), OnHotSearchClickListener {
    protected abstract val editSearch: AutoCompleteTextView
    protected abstract val btnClear: ImageView
    protected abstract val btnCancel: TextView
    protected abstract val flipper: ViewFlipper
    protected abstract val historyFrameLayout: LinearLayout
    protected abstract val btnHistoryClear: ImageView
    protected abstract val historyRecyclerView: RecyclerView
    protected abstract val hotSearchRecyclerView: RecyclerView
    protected abstract val searchResultTablayout: DslTabLayout
    protected abstract val searchResultViewPager: ViewPager

    /** The result tabs: each tab's view and the page it shows; the other tabs stay hidden. */
    protected abstract fun resultTabs(): List<Pair<View, Fragment>>

    protected abstract fun hotSearchAdapter(): RecyclerView.Adapter<*>

    /**
     * Set only by initPages, so a clear before any search must check isInitialized first.
     */
    private lateinit var pages: List<Fragment>
    private lateinit var historyAdapter: SearchHistoryAdapter

    protected fun initSearch() {
        // History clicks go through onHotSearchClick, so they fill the box like a hot word. The
        // second lambda hides the whole history block while SearchHistory is empty.
        historyAdapter = SearchHistoryAdapter(::onHotSearchClick) {
            historyFrameLayout.visibility = if (SearchHistory.list().isEmpty()) View.GONE else View.VISIBLE
        }
        historyRecyclerView.layoutManager = LinearLayoutManager(this)
        historyRecyclerView.adapter = historyAdapter
        historyAdapter.refresh()
        btnHistoryClear.setOnClickListener {
            SearchHistory.clear()
            historyAdapter.refresh()
        }
        hotSearchRecyclerView.layoutManager = LinearLayoutManager(this)
        hotSearchRecyclerView.adapter = hotSearchAdapter()

        // Returning true claims every editor action, but only the search action starts a search.
        editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(editSearch.text.toString())
            true
        }
        btnCancel.setOnClickListener { search(editSearch.text.toString()) }
        // The built pages are reset, not dropped, and the next search reuses them.
        btnClear.setOnClickListener {
            editSearch.setText("")
            flipper.displayedChild = 0
            if (::pages.isInitialized) pages.forEach { (it as SearchInterface).reset() }
        }
        intent.getStringExtra("keyword")?.let { search(it) }
    }

    /** The tab shown first. */
    protected open val initialTab = 0

    /**
     * The result tabs are built on the first search.
     */
    private fun initPages() {
        // A layout tab stays visible only if it equals a view listed by resultTabs, so resultTabs
        // must return the layout's own child views.
        val tabs = resultTabs()
        for (i in 0 until searchResultTablayout.childCount) {
            val tab = searchResultTablayout.getChildAt(i)
            tab.visibility = if (tabs.any { it.first == tab }) View.VISIBLE else View.GONE
        }
        pages = tabs.map { it.second }
        // Keeps every page's view alive off screen. With three tabs the limit is 3.
        searchResultViewPager.offscreenPageLimit = pages.size
        searchResultViewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
        }
        searchResultViewPager.currentItem = initialTab
        ViewPager1Delegate.install(searchResultViewPager, searchResultTablayout)
    }

    override fun onHotSearchClick(keyword: String) {
        editSearch.setText(keyword)
        search(keyword)
    }

    /**
     * An empty keyword is refused with a toast; any other is kept in the history and searched by
     * every result tab.
     */
    protected fun search(keyword: String) {
        // "  news " is stored and searched as "news", and a box of only spaces counts as empty.
        val word = keyword.trim()
        if (word.isEmpty()) {
            MyToast.show(this, "请输入搜索内容")
            return
        }
        SearchHistory.add(word)
        historyAdapter.refresh()
        flipper.displayedChild = 1
        if (!::pages.isInitialized) initPages()
        // Each page must implement SearchInterface, or this cast throws.
        pages.forEach { (it as SearchInterface).search(word) }
    }
}
