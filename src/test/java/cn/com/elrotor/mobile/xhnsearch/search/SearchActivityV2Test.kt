/*
 * Exercises SearchActivityV2 opened through its ARouter route: the hot-word list, the search
 * history, and the result pager whose tabs all search the same keyword. The helpers reach into the
 * pager's fragments to read each tab's results RecyclerView, laying it out tall so all of its rows
 * are bound. count reports 0 until a page has a view, so await can poll it safely.
 * HotSearchInstance and SearchHistory are singletons that the tests read directly.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.await
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchInstance
import cn.com.elrotor.mobile.xhnsearch.R
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.xhnhaofragment.XhnHaoSearchFragment
import cn.com.elrotor.mobile.xhnsearch.search.searchfragment.xhnhaofragment.XhnHaoSearchResultComposableModel
import com.alibaba.android.arouter.launcher.ARouter
import com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend.XinHuNanHaoRecommendItemViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchActivityV2Test {
    /** Opens the route as the action bar's search items do, with their extras. */
    private fun open(keyword: String? = null): SearchActivityV2 {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The keyword extra is put only when one is given; the hot-word test opens without it so
        // that the hot list shows.
        ARouter.getInstance().build("/xhnsearch/search_v2").apply { keyword?.let { withString("keyword", it) } }.navigation(caller)
        return Robolectric.buildActivity(SearchActivityV2::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    private fun SearchActivityV2.page(index: Int): View {
        val pager = findViewById<androidx.viewpager.widget.ViewPager>(R.id.mSearchResultViewPager)
        // requireView throws until that page's view exists, which is why the tests await count
        // before calling this.
        return (pager.adapter as FragmentPagerAdapter).getItem(index).requireView()
    }

    private fun View.titles(): List<String> {
        // Assumes each result page's root is a ViewGroup whose first child is the results list.
        val list = (this as ViewGroup).getChildAt(0) as RecyclerView
        list.measure(1080, 100000)
        list.layout(0, 0, 1080, 100000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.search_list_title).text.toString() }
    }

    private val View.results get() = (this as ViewGroup).getChildAt(0) as RecyclerView

    /** The number of results a tab shows, 0 while its page is not made yet. */
    private fun SearchActivityV2.count(index: Int): Int {
        val pager = findViewById<androidx.viewpager.widget.ViewPager>(R.id.mSearchResultViewPager)
        // A null view, meaning the page is not made yet, yields 0 instead of throwing.
        return ((pager.adapter as FragmentPagerAdapter).getItem(index).view as ViewGroup?)?.let { it.results.adapter!!.itemCount } ?: 0
    }

    @Test
    fun aTappedHotWordIsSearchedAndKeptInTheHistoryWhichClears() {
        HotSearchInstance.refresh()
        // The hot list is filled from the singleton, so it is refreshed and awaited before the
        // activity opens; three hot words are expected.
        await { HotSearchInstance.hotSearches.size == 3 }
        val activity = open()
        val hot = activity.findViewById<RecyclerView>(R.id.hotSearchRecyclerView)
        assertEquals(3, hot.adapter!!.itemCount)

        // With no keyword, btnCancel acts as search: it toasts the prompt and the flipper stays on
        // child 0.
        activity.findViewById<View>(R.id.btnCancel).performClick()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.findViewById<android.widget.ViewFlipper>(R.id.flipper).displayedChild)

        hot.measure(1080, 2000)
        hot.layout(0, 0, 1080, 2000)
        // Tapping the first hot word searches it, moves the flipper to child 1 (the results), and
        // puts the word first in the history.
        hot.getChildAt(0).performClick()
        assertEquals(1, activity.findViewById<android.widget.ViewFlipper>(R.id.flipper).displayedChild)
        await { activity.count(0) > 0 }
        assertEquals(listOf("湘江新区发布新一批重点项目"), activity.page(0).titles())
        assertEquals("湘江新区", SearchHistory.list().first())

        // Clearing the history hides its frame and empties SearchHistory.
        activity.findViewById<View>(R.id.btnHistoryClear).performClick()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.historyFrameLayout).visibility)
        assertEquals(emptyList<String>(), SearchHistory.list())
    }

    @Test
    fun theKeywordIsSearchedByEveryTabNewsPageByPage() {
        val activity = open("湘")
        await { activity.count(0) == 5 }
        // Tabs 1 and 3 each find one item. Tab 2 holds accounts in a view model instead of a plain
        // list.
        await { activity.count(1) == 1 && activity.count(3) == 1 }
        assertEquals(listOf("湘西公交线路何时恢复"), activity.page(1).titles())
        assertEquals(listOf("湘江边的路灯长期不亮"), activity.page(3).titles())
        val fragment = (activity.findViewById<androidx.viewpager.widget.ViewPager>(R.id.mSearchResultViewPager).adapter as FragmentPagerAdapter).getItem(2) as XhnHaoSearchFragment
        await { fragment.view != null }
        // NewInstanceFactory only creates a model when the key is absent, so this lookup returns
        // the fragment's own xinhunan_hao_search instance.
        val accounts = ViewModelProvider(fragment.viewModelStore, ViewModelProvider.NewInstanceFactory())
            .get("xinhunan_hao_search", XhnHaoSearchResultComposableModel::class.java)
        await { accounts.contentItems.size == 2 }
        val found = accounts.contentItems.map { it as XinHuNanHaoRecommendItemViewModel }
        // Pairs each account's name with its focus state; the two accounts have the states 0 and
        // 1.
        assertEquals(listOf("湘西州融媒" to "0", "湘江新区发布" to "1"), found.map { it.account_name to it.focusState.value })

        // Laid out, the list shows its end, which loads the next page.
        activity.page(0).titles()
        // The first page held five items; the load started by laying out the list adds two more,
        // and all of them still match the keyword.
        await { activity.count(0) == 7 }
        assertTrue(activity.page(0).titles().all { it.contains("湘") })
    }
}
