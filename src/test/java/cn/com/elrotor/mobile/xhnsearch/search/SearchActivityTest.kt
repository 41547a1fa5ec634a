/*
 * Drives the search screen and its model in Robolectric against the TestServer's newsItems array,
 * which each test extends with one item. The @Before hook clears BaseApplication.sIsXinhunan, and
 * the @After hook sets it back and drops the last news entry. Each test therefore adds exactly one
 * item through addNews; otherwise the teardown would remove a fixture item. The first test goes
 * through the ARouter route and the date popup. The second calls XhnSearchModel.searchNews
 * directly for pages 0 and 1 and compares the two pages.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.TestServer
import cn.com.elrotor.await
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.db.tables.News_list
import cn.com.elrotor.mobile.xhnsearch.R
import cn.com.elrotor.mobile.xhnsearch.model.XhnSearchModel
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The cloud back-end's news search (the other build's screen, /xhnsearch/search).
 */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    /**
     * Gson hands back the live array, so items added here are seen by every later search against
     * the server.
     */
    private val news = TestServer.server.data.getAsJsonArray("newsItems")

    @Before
    fun cloud() {
        BaseApplication.sIsXinhunan = false
    }

    @After
    fun xinhunan() {
        BaseApplication.sIsXinhunan = true
        // Undoes the one addNews of the test; with nothing added it would delete a fixture entry
        // instead.
        news.remove(news.size() - 1)
    }

    /**
     * publish_time is now in seconds plus later; for example, later = 60 stamps the item one
     * minute ahead, past the snapshot time taken for page 0.
     */
    private fun addNews(title: String, later: Long = 0) = news.add(JsonObject().apply {
        addProperty("tid", "9001")
        addProperty("class_name", "头条")
        addProperty("title", title)
        addProperty("url", "https://h5.example/9001.html")
        addProperty("publish_time", System.currentTimeMillis() / 1000 + later)
    })

    private fun RecyclerView.titles(): List<String> {
        // A 100000 px height lets all rows of these short result lists be bound, so childCount
        // covers every shown result rather than a screenful.
        measure(1080, 100000)
        layout(0, 0, 1080, 100000)
        return (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.search_list_title).text.toString() }
    }

    @Test
    fun theDateFilterLimitsTheNewsFound() {
        addNews("湘江夜游航线今日开通")
        // A plain activity starts the route, so the intent ARouter builds, with its extras, can be
        // taken from its shadow and used to build SearchActivity.
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ARouter.getInstance().build("/xhnsearch/search").navigation(caller)
        val activity = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // With the text field empty, the search button is expected to toast the prompt.
        activity.findViewById<View>(R.id.search_ok).performClick()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())

        activity.findViewById<TextView>(R.id.search_text).text = "湘江"
        activity.findViewById<View>(R.id.search_ok).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.search_recyclerview)
        // Without a date filter, five items match the keyword, including the one just added.
        await { list.adapter!!.itemCount == 5 }

        activity.findViewById<View>(R.id.date_ll).performClick()
        val dates = shadowOf(activity.application).latestPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.mRecyclerView)
        dates.measure(1080, 2000)
        dates.layout(0, 0, 1080, 2000)
        // Child 1 of the popup's date list is the one-day option. Only the item stamped just now
        // falls inside it, so the results shrink to that title.
        dates.getChildAt(1).performClick()
        assertEquals("一天内", activity.findViewById<TextView>(R.id.tvDateTitle).text.toString())
        await { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("湘江夜游航线今日开通"), list.titles())
    }

    @Test
    fun laterPagesKeepTheFirstPagesSnapshotTime() {
        // The model is used without an activity; the listener appends each page's titles, or a
        // failure marker, to pages in arrival order.
        val model = XhnSearchModel()
        val pages = mutableListOf<List<String>>()
        val listener = object : MvvmNetworkObserver<List<News_list>> {
            override fun onSuccess(data: List<News_list>, isFromCache: Boolean) {
                pages.add(data.map { it.title })
            }

            override fun onFailure(throwable: ResponseThrowable) {
                pages.add(listOf("failed: " + throwable.message))
            }
        }
        model.searchNews(0, "湘", listener)
        await { pages.size == 1 }
        assertEquals(5, pages[0].size)
        // Stamped 60 s after now, this item is newer than page 0's snapshot, so page 1 must not
        // include it.
        addNews("湘江新闻快讯", later = 60)
        model.searchNews(1, "湘", listener)
        await { pages.size == 2 }
        assertEquals(5, pages[0].size)
        // Page 1 goes on from page 0 as the news stood at page 0's time: nothing twice, nothing newer.
        assertEquals(emptyList<String>(), pages[1].filter { it in pages[0] || it == "湘江新闻快讯" })
        // Page 1 holds the two matches left after page 0's five.
        assertEquals(2, pages[1].size)
    }
}
