/*
 * Tests DeptNewsListActivity reached the way a user reaches it. A scheme link opens
 * GovDeptActivity, the first department on the first type page is tapped, and the started intent
 * builds the news list. Paging, pull-to-refresh and the tap-through all read the adapter's data.
 * Server changes are made by editing or removing zhengwuDeptNews in TestServer's shared data, and
 * each change is undone in a finally block.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.TestServer
import cn.com.elrotor.await
import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.DeptNewsListAdapter
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DeptNewsListActivityTest {
    /** The news screen of the province's education department, opened from the departments screen. */
    private fun openDeptNews(): DeptNewsListActivity {
        val depts = Robolectric.buildActivity(GovDeptActivity::class.java, openLink("xhnscheme://xhn/zhengwu/dept?type_id=1")).setup().get()
        val pager = depts.findViewById<ViewPager>(R.id.mViewpager)
        // Waits for the three department types before the pager is touched.
        await { pager.adapter?.count == 3 }
        // instantiateItem returns page 0's fragment, creating it if the pager has not done so yet.
        val page = (pager.adapter as FragmentStatePagerAdapter).instantiateItem(pager, 0) as Fragment
        (page.requireView() as RecyclerView).tap(0)
        val activity = Robolectric.buildActivity(DeptNewsListActivity::class.java, shadowOf(depts).nextStartedActivity).setup().get()
        // The first page loads asynchronously, so the activity is returned only once data is
        // present.
        await { activity.adapter().data.isNotEmpty() }
        return activity
    }

    private fun DeptNewsListActivity.adapter() =
        findViewById<RecyclerView>(R.id.newslist_recyclerview).adapter as DeptNewsListAdapter

    private fun DeptNewsListActivity.titles() = adapter().data.map { it.title }

    private fun DeptNewsListActivity.pullDown() {
        val layout = findViewById<View>(R.id.newslist_smartLayout)
        val time = SystemClock.uptimeMillis()
        // Down at y 10, then move and up at 400, all with one timestamp: a 390 px downward drag
        // that the refresh layout takes as a pull-to-refresh.
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f).forEach { (action, y) ->
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, y, 0))
        }
    }

    @Test
    fun pagesOfTenRefreshAndATapOpensTheItemsTarget() {
        val activity = openDeptNews()
        assertEquals("省教育厅", activity.titleText())
        // The department's fixture has twelve items: a first page of ten, then two more, after
        // which load-more ends with the no-more toast.
        assertEquals(10, activity.titles().size)
        assertEquals("秋季学期开学工作部署", activity.titles()[0])

        activity.adapter().loadMoreModule.loadMoreToLoading()
        await { activity.titles().size == 12 }
        assertEquals("研学旅行管理办法征求意见", activity.titles()[11])
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast())

        val fresh = JsonObject().apply {
            addProperty("id", "1000"); addProperty("title", "新学期教材发放"); addProperty("publish_time", "2024-09-21 08:00")
            addProperty("content", "<p>教材已发放。</p>")
        }
        // Department 101's array is swapped for a copy led by a new item; the original is put back
        // in finally so the other test sees the fixture unchanged.
        val news = TestServer.server.data.getAsJsonObject("zhengwuDeptNews")
        val saved = news.getAsJsonArray("101")
        news.add("101", JsonArray().apply { add(fresh); addAll(saved) })
        try {
            activity.pullDown()
            // The refresh reloads page one: still ten items, now led by the new one.
            await { activity.titles().size == 10 && activity.titles()[0] == "新学期教材发放" }
        } finally {
            news.add("101", saved)
        }

        // A tap opens GovDeptDescActivity with the item's title and HTML content as extras.
        activity.findViewById<RecyclerView>(R.id.newslist_recyclerview).tap(0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(GovDeptDescActivity::class.java.name, started.component!!.className)
        assertEquals("新学期教材发放", started.getStringExtra("gov_name"))
        assertEquals("<p>教材已发放。</p>", started.getStringExtra("gov_intro"))
    }

    @Test
    fun failedLoadsKeepTheListAndThePage() {
        val activity = openDeptNews()
        // With the key removed, the endpoint fails, and both the refresh and the load-more toast a
        // message containing 500.
        withoutServerData("zhengwuDeptNews") {
            activity.pullDown()
            await { ShadowToast.getTextOfLatestToast()?.contains("500") == true }
            // Clears toasts so the next await can only succeed on the load-more failure, not on
            // the refresh's leftover toast.
            ShadowToast.reset()
            activity.adapter().loadMoreModule.loadMoreToLoading()
            await { ShadowToast.getTextOfLatestToast()?.contains("500") == true }
        }
        // The failed loads keep the ten items and leave no tips view showing.
        assertEquals(10, activity.titles().size)
        assertEquals(null, activity.tipsText())

        // Once the data is back, the list reaches twelve with no repeats, so the failed load
        // neither skipped nor repeated a page.
        activity.adapter().loadMoreModule.loadMoreToLoading()
        await { activity.titles().size == 12 }
        assertEquals(activity.titles().distinct(), activity.titles())
    }
}
