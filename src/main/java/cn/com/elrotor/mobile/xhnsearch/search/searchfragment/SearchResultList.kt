/*
 * Runs paged keyword searches against one of three models and shows the rows in a RecyclerView.
 * search resets the state and loads page 0, and the scroll listener asks for the next page when
 * the list can't scroll further down. loading stops a second request while one is out, and noMore
 * stops paging after an empty page. request numbers each search, so answers to an earlier search
 * are dropped.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.beans.xiangwen.XW_list
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.common.router.search.SearchInterface
import cn.com.elrotor.mobile.xhnsearch.api.beans.WZPackage
import cn.com.elrotor.mobile.xhnsearch.databinding.SearchListItemBinding
import cn.com.elrotor.mobile.xhnsearch.model.WenzhengSearchModel
import cn.com.elrotor.mobile.xhnsearch.model.XWSearchModel
import cn.com.elrotor.mobile.xhnsearch.model.XhnSearchModel

/**
 * The news, wenzheng or Xiangwen found for a keyword, shown in a list one page after the other as
 * the list is scrolled to its end; [empty] shows when nothing is found.
 */
class SearchResultList(private val kind: String?) : SearchInterface {
    private val rows = mutableListOf<Row>()
    private val adapter = Adapter()
    private var keyword: String? = null
    /**
     * The next page to ask for, counted from 0; only a non-empty answer raises it.
     */
    private var page = 0
    private var loading = false
    private var noMore = false
    /**
     * reset raises this number. Each page request keeps the value it started with and ignores its
     * answer if the two differ.
     */
    private var request = 0
    private var empty: TextView? = null
    /**
     * Kept across resets, unlike the other two models, so the range from setTimeRange still
     * applies to later searches.
     */
    private val newsModel = XhnSearchModel()
    private var wenzhengModel = WenzhengSearchModel()
    private var xiangwenModel = XWSearchModel()

    /** A row: title, source (or type) and date. */
    class Row(val title: String?, val source: String?, val date: String?)

    fun attach(list: RecyclerView, empty: TextView?) {
        this.empty = empty
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // This holds at the end of the list, and also when the list is too short to
                // scroll. loadPage can therefore run after a layout too, and its own checks stop
                // repeats.
                if (!recyclerView.canScrollVertically(1)) loadPage()
            }
        })
    }

    /**
     * The date range of a news search, in seconds since the epoch as text; null for no range.
     */
    fun setTimeRange(start: String?, end: String?) {
        // Only news searches use the range; wenzheng and Xiangwen searches ignore it.
        newsModel.setColumnIds(start, end)
    }

    override fun search(keyword: String?) {
        // reset raises request first, so pages still on their way for the old keyword are dropped.
        reset()
        this.keyword = keyword
        loadPage()
    }

    override fun reset() {
        request++
        rows.clear()
        adapter.notifyDataSetChanged()
        page = 0
        loading = false
        noMore = false
        wenzhengModel = WenzhengSearchModel()
        xiangwenModel = XWSearchModel()
        empty?.visibility = View.GONE
    }

    private fun loadPage() {
        val keyword = keyword ?: return
        if (loading || noMore) return
        loading = true
        val request = request
        val listener = object : MvvmNetworkObserver<List<*>> {
            override fun onSuccess(data: List<*>?, isFromCache: Boolean) {
                if (request != this@SearchResultList.request) return
                loading = false
                val found = (data ?: emptyList<Any>()).map { toRow(it) }
                // An empty page ends paging for this search, and only a non-empty page moves page
                // on. For example, rows on pages 0 and 1 and then an empty page 2 leave page at 2
                // with noMore set.
                if (found.isEmpty()) noMore = true else page++
                rows.addAll(found)
                adapter.notifyDataSetChanged()
                // The empty text appears only when a successful answer leaves no rows at all.
                empty?.visibility = if (rows.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onFailure(throwable: ResponseThrowable) {
                if (request != this@SearchResultList.request) return
                // page is not advanced, so the next scroll to the end asks for the same page
                // again.
                loading = false
                MyToast.show(throwable.message)
            }
        }
        // Any kind other than wenzheng or Xiangwen, null included, searches news.
        when (kind) {
            SearchResultFragment.WENZHENG -> wenzhengModel.searchWenzheng(page, keyword, listener)
            SearchResultFragment.XIANGWEN -> xiangwenModel.searchXiangwen(page, keyword, listener)
            else -> newsModel.searchNews(page, keyword, listener)
        }
    }

    /**
     * News rows take their class name and a formatted date. Wenzheng and Xiangwen rows keep the
     * server's date text, and any other item shows its toString as the title.
     */
    private fun toRow(item: Any?): Row = when (item) {
        is News_list -> Row(item.title, item.ClassCn, date(item.PublishTime))
        is WZPackage.WZItem -> Row(item.title, item.dept, item.addtime)
        is XW_list -> Row(item.title, item.typeName, item.addTime)
        else -> Row(item.toString(), null, null)
    }

    /**
     * Seconds are turned into milliseconds and shown as a day in the device's time zone.
     */
    private fun date(seconds: Long) = DateFormat.format("yyyy-MM-dd", seconds * 1000).toString()

    private inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        inner class Holder(val binding: SearchListItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(SearchListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.binding.searchListTitle.text = rows[position].title
            holder.binding.searchListClassCn.text = rows[position].source
            holder.binding.searchListDate.text = rows[position].date
        }
    }

}
