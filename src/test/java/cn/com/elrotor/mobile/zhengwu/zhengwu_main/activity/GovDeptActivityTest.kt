/*
 * Covers GovDeptActivity in its two modes. In browsing, the department types are tabs and a tap
 * opens a department's news. In choosing, a tap returns the department as the activity result.
 * currentPage finds the shown type's fragment through the FragmentStatePagerAdapter, and deptNames
 * reads the GovDeptListAdapter data. The error test withholds the types from the test server to
 * show the retry tips, then taps the tips to reload.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.await
import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.GovDeptListAdapter
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptTypePackage
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class GovDeptActivityTest {
    private fun GovDeptActivity.pager() = findViewById<ViewPager>(R.id.mViewpager)

    private fun GovDeptActivity.currentPage(): RecyclerView {
        val adapter = pager().adapter as FragmentStatePagerAdapter
        // The fragment for the current index is fetched through instantiateItem, and its root view
        // is expected to be the list itself.
        return (adapter.instantiateItem(pager(), pager().currentItem) as androidx.fragment.app.Fragment).requireView() as RecyclerView
    }

    private fun RecyclerView.deptNames() = (adapter as GovDeptListAdapter).data.map { it.gov_name }

    @Test
    fun theLinkShowsTheTypesAsTabsOnThePreselectedTypeAndATapOpensTheDepartmentsNews() {
        // type_id=2 preselects the second of the three types, so the pager opens on index 1.
        val intent = openLink("xhnscheme://xhn/zhengwu/dept?type_id=2")
        val activity = Robolectric.buildActivity(GovDeptActivity::class.java, intent).setup().get()
        await { activity.pager().adapter?.count == 3 }
        assertEquals("部门机构", activity.titleText())
        val tabs = activity.findViewById<com.ogaclejapan.smarttablayout.SmartTabLayout>(R.id.mSmartTabLayout)
        assertEquals(listOf("省直部门", "市州政府", "公共服务"), (0..2).map { (tabs.getTabAt(it) as TextView).text.toString() })
        assertEquals(1, activity.pager().currentItem)
        val page = activity.currentPage()
        assertEquals(listOf("长沙市人民政府", "株洲市人民政府"), page.deptNames())

        page.tap(0)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DeptNewsListActivity::class.java.name, started.component!!.className)
        // The news screen receives the department's id as govId and its name as title.
        assertEquals("201", started.getStringExtra("govId"))
        assertEquals("长沙市人民政府", started.getStringExtra("title"))

        // a swipe to the next type counts that type once
        ShadowLog.clear()
        // Four fake drags of a fifth of the width move 80% of a page to the left, settling on the
        // third type. The change is expected to be logged once under the Monitor tag.
        activity.pager().run { beginFakeDrag(); repeat(4) { fakeDragBy(-width * 0.2f) }; endFakeDrag() }
        val counted = ShadowLog.getLogsForTag("Monitor").map { it.msg }.filter { it.startsWith("gov_org_type") }
        assertEquals(1, counted.size)
        assertTrue(counted.single().contains("公共服务"))
    }

    @Test
    fun choosingADepartmentReturnsIt() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // isBaoLiao=true puts the screen into picking mode, which has its own title.
        ARouter.getInstance().build("/zhengwu/dept").withBoolean("isBaoLiao", true).navigation(caller)
        val intent = shadowOf(caller).nextStartedActivity
        val activity = Robolectric.buildActivity(GovDeptActivity::class.java, intent).setup().get()
        await { activity.pager().adapter?.count == 3 }
        assertEquals("选择部门", activity.titleText())

        // Picking the first page's second department finishes with RESULT_OK and returns the
        // DeptBean as the serializable dept extra.
        activity.currentPage().tap(1)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val dept = shadowOf(activity).resultIntent.getSerializableExtra("dept") as DeptTypePackage.DeptBean
        assertEquals("省交通运输厅", dept.gov_name)
    }

    @Test
    fun aServerErrorShowsTheErrorWhichReloadsWhenTapped() {
        val intent = openLink("xhnscheme://xhn/zhengwu/dept")
        // The activity is built and awaited while the key is gone, so its first load fails; the
        // key is back before the retry tap.
        val activity = withoutServerData("zhengwuDeptTypes") {
            Robolectric.buildActivity(GovDeptActivity::class.java, intent).setup().get().also {
                await { it.tipsText()?.contains("点击重试") == true }
            }
        }
        assertTrue(activity.tipsText()!!.contains("500"))

        activity.findViewById<TextView>(R.id.tips_view).performClick()
        // The tap shows the loading text at once, before the reload completes.
        assertEquals("正在加载…", activity.tipsText())
        await { activity.pager().adapter?.count == 3 }
        assertEquals(null, activity.tipsText())
        // Without a type_id, the pager starts on the first type.
        assertEquals(0, activity.pager().currentItem)
    }
}
