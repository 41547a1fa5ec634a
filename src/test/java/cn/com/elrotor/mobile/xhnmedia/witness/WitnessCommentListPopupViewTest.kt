/*
 * Robolectric tests for the witness comment popup, shown through XPopup on a bare
 * AppCompatActivity: paging, likes, the login gate, posting comments and replies, and a refusal
 * from the server. State lives in the shared TestServer, whose JSON data the tests read and change
 * under its lock, and in the USERINFO shared preferences. restore destroys the activity, clears
 * those preferences and reloads the witnessComments array from the stub data file, so posts and
 * likes made here do not leak into other tests. The helpers lay a view out at a fixed size, walk
 * its tree and collect the visible texts, which is how rows and buttons are found.
 */
package cn.com.elrotor.mobile.xhnmedia.witness

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.TestServer
import cn.com.elrotor.loginutil.activity.LoginActivity
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.basicdata.usergrow.routeFromRunningApp
import cn.com.elrotor.mobile.common.basicdata.usergrow.storeUser
import cn.com.elrotor.mobile.xhnmedia.R
import cn.com.elrotor.mobile.xhnmedia.witness.detail.dialog.WitnessCommentListPopupView
import cn.com.elrotor.waitUntil
import com.google.gson.JsonParser
import com.lxj.xpopup.XPopup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class WitnessCommentListPopupViewTest {
    /**
     * The activity is built and set up at construction, so each test instance gets its own resumed
     * activity; restore later tears it down in the order pause, stop, destroy.
     */
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
    private val activity = controller.get()

    @After
    fun restore() {
        controller.pause().stop().destroy()
        BaseApplication.INSTANCE.getSharedPreferences("USERINFO", 0).edit().clear().commit()
        synchronized(TestServer.server) {
            // This replaces the whole array with a fresh parse of the stub file rather than
            // undoing single changes, so every comment, reply or upvote a test wrote is dropped.
            TestServer.server.data.add("witnessComments",
                JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject["witnessComments"])
        }
    }

    private fun open(popup: WitnessCommentListPopupView): WitnessCommentListPopupView {
        // show() attaches the popup to the activity's window, and returning the same instance lets
        // the caller look up views inside it.
        XPopup.Builder(activity).asCustom(popup).show()
        return popup
    }

    @Test
    fun theSheetPagesLikesAndAfterLoginPostsCommentsAndRepliesUnderTheOriginal() {
        routeFromRunningApp()
        val sheet = open(WitnessCommentListPopupView(activity, "w1"))
        val list = sheet.requireViewById<RecyclerView>(R.id.mRecyclerView)
        waitUntil("the first page") { texts(list).containsAll(listOf("目击者评论12", "目击者评论3")) }
        // laid out whole, the list shows its end, which asks for the next page
        waitUntil("the second page") { texts(list).contains("目击者评论1") }

        // Liking the comment that shows 12 likes must raise the count to "13" both on screen and
        // in the server's stored upvote for c12.
        itemView(list, "目击者评论12").requireViewById<View>(R.id.btn_zan).performClick()
        waitUntil("the like") { itemView(list, "目击者评论12").requireViewById<TextView>(R.id.lv_Item_likes_count).text == "13" }
        synchronized(TestServer.server) { assertEquals("13", comment("c12")["upvote"].asString) }

        // No user is stored yet, so the comment bar shows the login toast and starts LoginActivity
        // instead of opening an editor.
        sheet.requireViewById<View>(R.id.btn_pinglun).performClick()
        assertEquals("您还未登录,请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, shadowOf(BaseApplication.INSTANCE).nextStartedActivity.component?.className)

        storeUser("1001", "13800000001", "token-13800000001")
        send(sheet.requireViewById(R.id.btn_pinglun), "现场好壮观")
        waitUntil("the posted comment on top") { texts(list).firstOrNull { it.startsWith("目击者") || it == "现场好壮观" } == "现场好壮观" }

        itemView(list, "目击者评论12").let { item -> walk(item).filterIsInstance<TextView>().first { it.text == "共1条回复" }.performClick() }
        // The reply list opens as a second popup and is taken as the last child of the decor view,
        // which relies on the newest popup being added on top.
        val replies = (activity.window.decorView as ViewGroup).let { it.getChildAt(it.childCount - 1) } as WitnessCommentListPopupView
        val original = replies.requireViewById<View>(R.id.original_view)
        val replyList = replies.requireViewById<RecyclerView>(R.id.mRecyclerView)
        waitUntil("the reply under the original") { texts(replyList).contains("同感") && texts(original).contains("目击者评论12") }
        send(original.requireViewById(R.id.btn_comment), "我也在现场")
        waitUntil("the posted reply") { texts(replyList).contains("我也在现场") }
        synchronized(TestServer.server) {
            // Replies are found on the server by a parent field equal to "c12", in stored order,
            // so the existing "同感" comes before the reply just posted.
            assertEquals(listOf("同感", "我也在现场"), TestServer.server.data.getAsJsonArray("witnessComments").map { it.asJsonObject }
                .filter { it["parent"].asString == "c12" }.map { it["content"].asString })
        }
    }

    @Test
    fun theRepliesOfAnUnknownCommentShowTheServersRefusal() {
        // Opened with the comment id "nope" and true as the fourth argument, the popup asks for
        // the replies of a comment the stub server does not know.
        val sheet = open(WitnessCommentListPopupView(activity, "w1", "nope", true))
        waitUntil("the refusal") { texts(sheet).any { it.startsWith("评论不存在") } }
        assertEquals("评论不存在", ShadowToast.getTextOfLatestToast())
        // with no comment to answer, the comment bar opens nothing
        storeUser("1001", "13800000001", "token-13800000001")
        sheet.requireViewById<View>(R.id.btn_pinglun).performClick()
        // getLatestDialog stays null, so the click created no editor dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }

    /** Opens the editor from the view, types the text and sends it. */
    private fun send(opener: View, text: String) {
        opener.performClick()
        // The editor is taken to be the most recently created dialog; the first EditText in its
        // window gets the text and the TextView labelled "发送" sends it.
        val dialog = ShadowDialog.getLatestDialog()
        walk(dialog.window!!.decorView).filterIsInstance<EditText>().first().setText(text)
        walk(dialog.window!!.decorView).filterIsInstance<TextView>().first { it.text == "发送" }.performClick()
    }

    private fun comment(id: String) =
        TestServer.server.data.getAsJsonArray("witnessComments").map { it.asJsonObject }.first { it["id"].asString == id }

    private fun itemView(list: RecyclerView, content: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { item -> texts(item).contains(content) }

    private fun texts(view: View): List<String> {
        // Measuring at an exact width of 1080 and up to 20000 tall lays the whole tree out in one
        // pass, so the RecyclerView binds every row that fits; this is also why the list reaches
        // its end and loads the next page.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
        // A text counts if it is shown or its own visibility is VISIBLE, so texts in views that
        // are not yet attached are still collected.
        return walk(view).filterIsInstance<TextView>().filter { it.isShown || it.visibility == View.VISIBLE }.map { it.text.toString() }
    }

    private fun walk(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
}
