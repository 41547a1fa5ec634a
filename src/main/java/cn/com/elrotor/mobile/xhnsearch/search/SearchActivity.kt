/*
 * Runs one news search list with a history page and a date filter. The view flipper shows the
 * history (child 0) until search trims the keyword, stores it through SearchHistory and shows the
 * results (child 1). The results come from one SearchResultList kept for the activity's life.
 * chooseDate turns the picked entry of DATES into a time range in seconds on that list and
 * searches again for the text in the field.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.xhnsearch.R
import cn.com.elrotor.mobile.xhnsearch.databinding.ActivitySearchBinding
import cn.com.elrotor.mobile.xhnsearch.databinding.CleanSearchHistoryBinding
import cn.com.elrotor.mobile.xhnsearch.databinding.DatePopLayoutBinding
import cn.com.elrotor.mobile.xhnsearch.databinding.ItemSearchDatePopLayoutBinding
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.SearchResultFragment
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.SearchResultList

/**
 * The news search screen of the cloud back-end (route /xhnsearch/search): the history, then the
 * news found for the keyword, limited to a time range chosen in the date filter.
 */
class SearchActivity : FragmentActivity() {
    private lateinit var binding: ActivitySearchBinding
    /**
     * Attached without an empty-text view, so nothing is shown when a search finds nothing.
     */
    private val results = SearchResultList(SearchResultFragment.NEWS)
    private lateinit var history: ArrayAdapter<String>
    /**
     * Index into DATES and SPANS, and the row that gets the tick in the popup; it is 0, all time,
     * until another is picked.
     */
    private var dateIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.searchBack.setOnClickListener { finish() }
        binding.searchDel.setOnClickListener {
            binding.searchText.setText("")
            // Clearing the text also returns to the history page.
            binding.searchVf.displayedChild = 0
        }
        binding.searchOk.setOnClickListener { search(binding.searchText.text.toString()) }
        binding.searchText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) search(binding.searchText.text.toString())
            // Every editor action is consumed, not just search.
            true
        }
        // This is a mutable copy, since refreshHistory clears and refills this adapter's list.
        history = ArrayAdapter(this, R.layout.item_search_history_layout, R.id.tvTitle, SearchHistory.list().toMutableList())
        val clean = CleanSearchHistoryBinding.inflate(layoutInflater, binding.searchHistoryList, false)
        clean.cleanHistoryBtn.setOnClickListener {
            SearchHistory.clear()
            refreshHistory()
        }
        // The clear button sits below the last keyword as the list's footer.
        binding.searchHistoryList.addFooterView(clean.root)
        binding.searchHistoryList.adapter = history
        // With a footer the footer row's position equals history.count, so the check keeps a tap
        // on it from reading past the keywords.
        binding.searchHistoryList.setOnItemClickListener { _, _, position, _ ->
            if (position < history.count) search(history.getItem(position)!!)
        }
        results.attach(binding.searchRecyclerview, null)
        binding.tvDateTitle.text = DATES[0]
        binding.dateLl.setOnClickListener { showDates() }
    }

    /**
     * Reloads the adapter from the store, so the list follows the order SearchHistory keeps,
     * newest first.
     */
    private fun refreshHistory() {
        history.clear()
        history.addAll(SearchHistory.list())
    }

    /**
     * An empty keyword is refused with a toast; any other is kept in the history and searched.
     */
    private fun search(keyword: String) {
        val word = keyword.trim()
        if (word.isEmpty()) {
            MyToast.show(this, "请输入搜索内容")
            return
        }
        // Puts the trimmed word back in the field, where chooseDate reads it to search again.
        binding.searchText.setText(word)
        SearchHistory.add(word)
        refreshHistory()
        binding.searchVf.displayedChild = 1
        results.search(word)
    }

    /**
     * The date filter: all time or the last day, week, month or year; a choice searches again.
     */
    private fun showDates() {
        val pop = DatePopLayoutBinding.inflate(layoutInflater)
        val window = PopupWindow(pop.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        pop.recyclerView.layoutManager = LinearLayoutManager(this)
        pop.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = DATES.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(ItemSearchDatePopLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = ItemSearchDatePopLayoutBinding.bind(holder.itemView)
                item.tvTitle.text = DATES[position]
                // INVISIBLE rather than GONE keeps the tick's space, so every row lays out alike.
                item.ivPosition.visibility = if (position == dateIndex) View.VISIBLE else View.INVISIBLE
                item.root.setOnClickListener {
                    // The popup closes before the new range is applied and the search runs again.
                    window.dismiss()
                    chooseDate(position)
                }
            }
        }
        window.showAsDropDown(binding.dateLl)
    }

    private fun chooseDate(index: Int) {
        dateIndex = index
        binding.tvDateTitle.text = DATES[index]
        val now = System.currentTimeMillis() / 1000
        // Index 0 clears the range. Any other index ends the range now and starts it SPANS[index]
        // seconds earlier; for example, index 2 gives now − 604800 up to now, both as text.
        if (index == 0) results.setTimeRange(null, null)
        else results.setTimeRange((now - SPANS[index]).toString(), now.toString())
        val word = binding.searchText.text.toString().trim()
        // Searches again only when the field holds text. The text is read from the field, so words
        // typed but not yet submitted are searched without entering the history.
        if (word.isNotEmpty()) results.search(word)
    }

    companion object {
        private val DATES = listOf("全部时间", "一天内", "一周内", "一月内", "一年内")
        /**
         * Runs parallel to DATES, in seconds, with a month counted as 30 days and a year as 365.
         * Entry 0 is never read, because index 0 takes the no-range branch.
         */
        private val SPANS = listOf(0L, 86400L, 7 * 86400L, 30 * 86400L, 365 * 86400L)
    }
}
