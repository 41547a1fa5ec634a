/*
 * Shows a snapshot of SearchHistory as rows. A tap hands the row's keyword to onSearch. The delete
 * button removes the keyword from the store, and refresh then re-reads the snapshot, redraws and
 * calls onChanged. The snapshot changes only through refresh, so a host that changes the history
 * elsewhere must call it.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchHistoryItemBinding

/**
 * The search history: a tap searches the keyword again, its delete button forgets it.
 */
class SearchHistoryAdapter(
    private val onSearch: (String) -> Unit,
    private val onChanged: () -> Unit
) : RecyclerView.Adapter<SearchHistoryAdapter.Holder>() {
    private var keywords = SearchHistory.list()

    class Holder(val binding: SearchHistoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun refresh() {
        keywords = SearchHistory.list()
        notifyDataSetChanged()
        onChanged()
    }

    override fun getItemCount() = keywords.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(SearchHistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val keyword = keywords[position]
        holder.binding.searchHistoryName.text = keyword
        holder.binding.root.setOnClickListener { onSearch(keyword) }
        holder.binding.deleteButton.setOnClickListener {
            // The store changes first, so refresh reads the list without this keyword.
            SearchHistory.remove(keyword)
            refresh()
        }
    }
}
