/*
 * Robolectric tests of the news comment list inside the web page activity, reached by routing to
 * news id 1002. They cover loading hot and latest comments, the login gate, posting, replying,
 * liking and deleting, and reloading on a PublishEvent. The comments array of the shared
 * TestServer is deep-copied when the test class is constructed and put back after each test, which
 * undoes the posts, likes and broken value written here. Helpers walk the view tree to collect
 * texts and to find a comment row by its content, and they read server comments under the server's
 * lock.
 */
package cn.com.elrotor.mobile.xhnnews.comment

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import cn.com.elrotor.TestServer
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.loginutil.AccountTesting
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.rxbusevent.PublishEvent
import cn.com.elrotor.mobile.common.views.CommentDialog
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.waitUntil
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.voc.xhn.social_sdk_library.WebPageActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * The qualifier sets a screen height of 1600dp, which leaves room for the page and its comment
 * list to lay out more rows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class CommentFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * deepCopy matters because without it the saved array would be the same object the tests
     * change, and restore would put the changed list back.
     */
    private val saved = synchronized(TestServer.server) { TestServer.server.data.getAsJsonArray("comments").deepCopy() }

    @After
    fun restore() = synchronized(TestServer.server) { TestServer.server.data.add("comments", saved) }

    private fun open(): WebPageActivity {
        AccountTesting.routeFromThisApp()
        // The BaseRouter carries the news id, class id and title of the page;
        // AccountTesting.startNext is expected to return the activity this launch started.
        IntentUtil.launchByRouter(app, BaseRouter().apply { newsId = "1002"; classId = "1"; title = "湘江新区发布新一批重点项目" })
        return AccountTesting.startNext()
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(page: WebPageActivity) = views(page.window.decorView).mapNotNull { (it as? TextView)?.text?.toString() }

    /** The row of the comment with the content (its content view's parent's parent). */
    private fun row(page: WebPageActivity, content: String): View =
        views(page.findViewById(R.id.comment_recyclerview)).first { it.id == R.id.comment_content && (it as TextView).text.toString() == content }.parent as View

    private fun comment(which: (JsonObject) -> Boolean): JsonObject? = synchronized(TestServer.server) {
        TestServer.server.data.getAsJsonArray("comments").map { it.asJsonObject }.firstOrNull(which)
    }

    private fun send(page: WebPageActivity, text: String) {
        // Dexter asks for the permission from its own activity.
        shadowOf(app).nextStartedActivity?.let { Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it).setup() }
        // Idling the main looper lets pending work run before the dialog fragment is looked up by
        // its "commentDialog" tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.fragmentManager.findFragmentByTag("commentDialog") as CommentDialog
        dialog.view!!.findViewById<EditText>(R.id.comment_input).setText(text)
        dialog.view!!.findViewById<View>(R.id.comment_send).performClick()
    }

    @Test
    fun hotAndLatestCommentsArePostedRepliedLikedAndDeletedBehindTheLoginGate() {
        val page = open()
        waitUntil("the comments") { texts(page).containsAll(listOf("热门评论", "最新评论", "好消息，期待项目早日落地", "新区发展越来越快了")) }

        page.findViewById<View>(R.id.btn_pinglun).performClick()
        assertEquals("您还未登录,请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals("cn.com.elrotor.loginutil.activity.LoginActivity", shadowOf(app).nextStartedActivity.component!!.className)

        AccountTesting.logIn("13800000001", "abc123")
        // The permission is granted before the comment button is tapped again, so the request that
        // send handles succeeds.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        page.findViewById<View>(R.id.btn_pinglun).performClick()
        // A single space checks that blank input is rejected with a toast; the dialog is still
        // there afterwards, so it is looked up again below and filled without calling send.
        send(page, " ")
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast())
        (page.fragmentManager.findFragmentByTag("commentDialog") as CommentDialog).let {
            it.view!!.findViewById<EditText>(R.id.comment_input).setText("支持新区建设")
            it.view!!.findViewById<View>(R.id.comment_send).performClick()
        }
        waitUntil("the posted comment") { texts(page).contains("支持新区建设") }

        row(page, "新区发展越来越快了").findViewById<View>(R.id.comment_reply).performClick()
        send(page, "同意")
        waitUntil("the reply stored and the list reloaded") {
            // Waiting for both the toast and the refresh layout to stop refreshing makes sure the
            // reloaded list is in place before the row is looked up again.
            ShadowToast.getTextOfLatestToast() == "回复成功" && !page.findViewById<SmartRefreshLayout>(R.id.comment_smartLayout).isRefreshing
        }
        // The stored reply's content is prefixed with "回复 湘江读者：", and its parent_id "2" is the id
        // of the comment replied to, the same id whose like is checked next.
        assertEquals("2", comment { it["content"].asString == "回复 湘江读者：同意" }!!["parent_id"].asString)

        row(page, "新区发展越来越快了").findViewById<View>(R.id.comment_zan).performClick()
        waitUntil("the like stored") { comment { it["id"].asString == "2" }!!["zan"].asInt == 1 }

        val mine = row(page, "支持新区建设")
        // The delete button shows only on the comment posted by the logged-in user, while another
        // user's comment keeps it GONE.
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.comment_delete).visibility)
        assertEquals(View.GONE, row(page, "好消息，期待项目早日落地").findViewById<View>(R.id.comment_delete).visibility)
        mine.findViewById<View>(R.id.comment_delete).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil("the deleted comment gone") { !texts(page).contains("支持新区建设") }
    }

    @Test
    fun aPublishedCommentReloadsTheListAndAServerErrorKeepsIt() {
        val page = open()
        waitUntil("the comments") { texts(page).contains("新区发展越来越快了") }
        synchronized(TestServer.server) {
            TestServer.server.data.getAsJsonArray("comments").add(JsonObject().apply {
                addProperty("id", "99"); addProperty("news_id", "1002"); addProperty("parent_id", ""); addProperty("uid", "1002")
                addProperty("username", "岳麓山下"); addProperty("content", "别处发表的评论"); addProperty("type", "0")
                // The time is stored in seconds: the current milliseconds divided by 1000.
                addProperty("time", System.currentTimeMillis() / 1000); addProperty("zan", 0)
            })
        }
        RxBus.getDefault().post(PublishEvent())
        waitUntil("the reloaded list") { texts(page).contains("别处发表的评论") }

        // Replacing the array with a string makes the next load answer with a 500 error; the After
        // step puts the saved copy back.
        synchronized(TestServer.server) { TestServer.server.data.add("comments", JsonPrimitive("broken")) }
        RxBus.getDefault().post(PublishEvent())
        waitUntil("the error") { ShadowToast.getTextOfLatestToast() == "HTTP 500 Internal Server Error" }
        // The comment loaded before must still be shown, so a failed reload leaves the existing
        // list in place.
        assertTrue(texts(page).contains("别处发表的评论"))
    }
}

