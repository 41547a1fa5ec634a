/*
 * Robolectric tests for the followed-accounts home and a single account page, which mix classic
 * views and Compose. A service loaded with VocServiceLoader starts each screen, and openStarted
 * then builds whichever activity the app started last and keeps its controller. tearDown disposes
 * each screen's compositions, destroys it, clears the stored user and removes user 1001's follows
 * from the TestServer. The file-level texts and tap helpers read and click both TextViews and
 * Compose semantics nodes. They rely on composeRule, which the Before step sets from this test's
 * rule so they can wait for Compose to be idle.
 */
package cn.com.elrotor.mobile.xhnnews.xinhunanhao

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import cn.com.elrotor.TestServer
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.loginutil.activity.LoginActivity
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.IXinHuNanHaoService
import cn.com.elrotor.mobile.common.basicdata.usergrow.routeFromRunningApp
import cn.com.elrotor.mobile.common.basicdata.usergrow.storeUser
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.waitUntil
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Rule
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class XinHuNanHaoFocusTest {
    /** Drives the screens' compositions (and leaves them idle for later tests). */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * Holds every activity openStarted builds, in order, so tearDown can end each one and a test
     * can reach the newest through last().
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The screens end with the test: a composition left running would keep later tests' Compose busy. */
    @After
    fun tearDown() {
        controllers.forEach { controller ->
            val composeViews = mutableListOf<ComposeView>()
            // The ComposeViews are gathered first so their compositions can be disposed after stop
            // and before destroy.
            walk(controller.get().window.decorView) { if (it is ComposeView) composeViews += it }
            controller.pause().stop()
            composeViews.forEach { it.disposeComposition() }
            controller.destroy()
        }
        BaseApplication.INSTANCE.getSharedPreferences("USERINFO", 0).edit().clear().commit()
        // Removing the 1001 entry undoes any follow the test wrote for that user.
        synchronized(TestServer.server) { TestServer.server.data.getAsJsonObject("xinHuNanHaoFocus").remove("1001") }
    }

    /** Opens the page the running app started last. */
    private fun openStarted(): Activity {
        val intent = shadowOf(BaseApplication.INSTANCE).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup runs create, start and resume, and the controller is kept for tearDown.
        return Robolectric.buildActivity(type, intent).setup().also { controllers += it }.get()
    }

    @org.junit.Before
    fun rule() {
        // Stored in a top-level var so the free helpers in this file can wait on this test's
        // Compose rule; it stays set after the test ends.
        composeRule = compose
    }

    @Test
    fun theAccountsHomeAsksToLogInThenOffersAccountsToFollowThenShowsTheirNewsUntilUnfollowed() {
        routeFromRunningApp()
        // This only starts the activity; openStarted then builds it from the recorded intent.
        VocServiceLoader.load(IXinHuNanHaoService::class.java)!!.startXinHuNanHaoHome()
        val home = openStarted()
        waitUntil("the login prompt") { texts(home).contains("立即登录") }
        tap(home, "立即登录")
        assertEquals(LoginActivity::class.java.name, shadowOf(BaseApplication.INSTANCE).nextStartedActivity.component?.className)

        storeUser("1001", "13800000001", "token-13800000001")
        RxBus.getInstance().post(LoginEvent(true))
        // The login is announced through RxBus, then the home is paused and resumed; the wait that
        // follows expects the accounts to follow to appear after these steps.
        controllers.last().pause().resume()
        waitUntil("the accounts to follow") { texts(home).contains("已关注").not() && texts(home).any { it.startsWith("岳麓区发布") } }
        // under picks the "关注" in the row whose first text starts with "岳麓区发布", because several
        // rows carry the same button text.
        tap(home, "关注", under = "岳麓区发布")
        waitUntil("the followed account's news") { texts(home).contains("岳麓区开展消防演练") }
        // Filtering by the two prefixes drops the other texts and checks the order in which the
        // followed account's news appear.
        assertEquals(listOf("岳麓区开展消防演练", "岳麓山下新添口袋公园"), texts(home).filter { it.startsWith("岳麓区开") || it.startsWith("岳麓山下") })
        synchronized(TestServer.server) {
            // The server stores a user's follows as an array of account ids, here only "601".
            assertEquals(JsonArray().apply { add("601") }, TestServer.server.data.getAsJsonObject("xinHuNanHaoFocus")["1001"])
        }

        tap(home, "已关注")
        waitUntil("the accounts to follow again") { texts(home).contains("关注") && !texts(home).contains("岳麓区开展消防演练") }
    }

    @Test
    fun anExpiredLoginShowsTheServersMessageAndAnAccountPageFollowsOnlyWhenLoggedIn() {
        // With the token "token-ended" stored, the home must show the server's message "请先登录"
        // rather than the followed news.
        storeUser("1001", "13800000001", "token-ended")
        routeFromRunningApp()
        VocServiceLoader.load(IXinHuNanHaoService::class.java)!!.startXinHuNanHaoHome()
        val home = openStarted()
        waitUntil("the server's refusal") { texts(home).contains("请先登录") }

        // Clearing the preferences logs the user out before the account page opens.
        BaseApplication.INSTANCE.getSharedPreferences("USERINFO", 0).edit().clear().commit()
        // This opens the page of account "602" titled "湘潭发布"; tapping follow there while logged
        // out must start LoginActivity.
        VocServiceLoader.load(IXinHuNanHaoService::class.java)!!.startXinHuNanHaoPersonalHome("602", "湘潭发布", "")
        val page = openStarted()
        assertEquals("湘潭发布", page.findViewById<TextView>(cn.com.elrotor.mobile.xhnnews.R.id.common_center).text)
        tap(page, "关注")
        assertEquals(LoginActivity::class.java.name, shadowOf(BaseApplication.INSTANCE).nextStartedActivity.component?.className)
    }
}

/** The texts on the activity's screen (text views and Compose texts), once it has laid out. */
var composeRule: androidx.compose.ui.test.junit4.ComposeTestRule? = null

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun texts(activity: Activity): List<String> {
    // Waits for Compose, forces measure and layout of every Compose root, then runs pending
    // main-looper tasks, so the texts read next reflect the latest state.
    composeRule?.waitForIdle()
    walk(activity.window.decorView) { if (it is ViewRootForTest) it.measureAndLayoutForTest() }
    shadowOf(Looper.getMainLooper()).idle()
    val found = mutableListOf<String>()
    walk(activity.window.decorView) { v ->
        if (v is TextView && v.isShown) found += v.text.toString()
        // Compose texts come from the unmerged semantics tree, so each Text node is reported on
        // its own even when a parent merges them; a node may carry several text entries, and all
        // of them are added.
        if (v is ViewRootForTest) nodes(v).forEach { n -> n.config.getOrNull(SemanticsProperties.Text)?.forEach { found += it.text } }
    }
    return found
}

/** Taps the text (a text view's whose row starts with under, if given). */
fun tap(activity: Activity, text: String, under: String? = null) {
    // done stops the search after the first successful click, so only one element is tapped even
    // if several match.
    var done = false
    walk(activity.window.decorView) { v ->
        if (!done && v is TextView && v.isShown && v.text.toString() == text &&
            (under == null || ((v.parent as ViewGroup).getChildAt(0) as TextView).text.startsWith(under))) done = v.performClick()
        if (!done && v is ViewRootForTest) nodes(v).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }?.let { n ->
            generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
                .config[SemanticsActions.OnClick].action!!.invoke()
            done = true
        }
    }
    // Fails with the text when nothing was tapped; otherwise the main looper is idled so the
    // click's effects run before the caller goes on.
    check(done) { "no $text to tap" }
    shadowOf(Looper.getMainLooper()).idle()
}

private fun walk(view: View, each: (View) -> Unit) {
    // Each view is visited before its children, depth-first.
    each(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i), each)
}

private fun nodes(root: ViewRootForTest): List<SemanticsNode> {
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
    return all(root.semanticsOwner.unmergedRootSemanticsNode)
}
