/*
 * Starts SelectTypeActivity for a result from a plain activity, then checks how it narrows the
 * wenzheng types by the comma-separated type_ids extra and returns the tapped type. The second
 * test moves the server's types for app id 1 under another key, so the load fails with the
 * server's message. That message should appear in both a toast and the tips view.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.TestServer
import cn.com.elrotor.await
import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.SelectTypeListAdapter
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WenZhengTypePackage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * SelectTypeActivity has no route: a wenzheng form (not in this code) starts it for a result.
 */
@RunWith(RobolectricTestRunner::class)
class SelectTypeActivityTest {
    /**
     * startActivityForResult lets the shadow record the result when the activity finishes; a null
     * typeIds becomes a null extra.
     */
    private fun start(typeIds: String?): SelectTypeActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        caller.startActivityForResult(Intent(caller, SelectTypeActivity::class.java).putExtra("type_ids", typeIds), 1)
        return Robolectric.buildActivity(SelectTypeActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
    }

    private fun SelectTypeActivity.list() = findViewById<RecyclerView>(R.id.mRecyclerView)

    @Test
    fun theTypesFilteredByTypeIdsAndATapReturnsTheChosenOne() {
        // type_ids 3,1 keeps types 1 and 3. The list shows them not in the given order, so
        // position 1 holds id 3.
        val activity = start("3,1")
        await { (activity.list().adapter as SelectTypeListAdapter).data.isNotEmpty() }
        assertEquals(listOf("咨询", "建议"), (activity.list().adapter as SelectTypeListAdapter).data.map { it.name })
        assertEquals(null, activity.tipsText())

        activity.list().tap(1)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("3", (shadowOf(activity).resultIntent.getSerializableExtra("type") as WenZhengTypePackage.DataListBean).id)
    }

    @Test
    fun anUnknownAppIdEndsTheLoadingWithTheServersMessage() {
        val types = TestServer.server.data.getAsJsonObject("zhengwuWenzhengTypes")
        // Moves app 1's types under "other"; the finally block puts them back under "1".
        types.add("other", types.remove("1"))
        try {
            val activity = start(null)
            await { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("未知的应用：1", ShadowToast.getTextOfLatestToast())
            // The tips view shows the same message, with the retry hint on a second line.
            assertEquals("未知的应用：1\n点击重试", activity.tipsText())
        } finally {
            types.add("1", types.remove("other"))
        }
    }
}
