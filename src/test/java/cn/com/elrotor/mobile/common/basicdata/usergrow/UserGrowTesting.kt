package cn.com.elrotor.mobile.common.basicdata.usergrow

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.com.elrotor.TestServer
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Runs the main looper and Compose until the condition holds: the network answers on its own
 * threads.
 */
fun AndroidComposeTestRule<*, *>.awaitMain(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "not reached in time" }
        waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/**
 * Stores a logged-in user where the login keeps it (the USERINFO preferences), with the server's
 * accounts (and so the user's login token) as in its file: an earlier test may have logged out.
 */
fun storeUser(uid: String, mobile: String, token: String) {
    val account = TestServer.server.data.getAsJsonObject("account")
    JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject.getAsJsonObject("account")
        .entrySet().forEach { (key, value) -> account.add(key, value) }
    BaseApplication.INSTANCE.getSharedPreferences("USERINFO", Context.MODE_PRIVATE).edit()
        .putString("uid", uid).putString("mobile", mobile).putString("oauth_token", token).commit()
}

/**
 * The start as a user takes it: the agreement agreed on the splash, then the main page; with the
 * app info load the start's init handler (CommonApplicationInitHandler) makes, on the server's
 * user-grow data as in its file. Returns once the main page has had the points rules (and so shown
 * the day's login reward step, TodaySignDialog).
 */
fun startApp(compose: AndroidComposeTestRule<*, *>) {
    TestServer.server.data.add("usergrow", JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject["usergrow"])
    compose.onNodeWithText("同意").performClick()
    AppInfoManager.loadData()
    compose.awaitMain { AppInfoManager.isPointsEnabled && AppPointsInfo.config.value != null }
    compose.waitForIdle()
}

/**
 * ARouter keeps the application it was first started with, which Robolectric replaces for every
 * test: routes navigated without a context start from the running one after this.
 */
fun routeFromRunningApp() {
    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        .apply { isAccessible = true }.set(null, BaseApplication.INSTANCE)
}

/**
 * Serves a route outside this code from the destination in the running test.
 */
fun standInRoute(path: String, destination: Class<*>): AutoCloseable {
    routeFromRunningApp()
    @Suppress("UNCHECKED_CAST")
    val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
        .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
    routes[path] = RouteMeta.build(RouteType.ACTIVITY, destination, path, path.split('/')[1], null, -1, Int.MIN_VALUE)
    return AutoCloseable { routes.remove(path) }
}

fun serverAccount(uid: String): JsonObject =
    TestServer.server.data.getAsJsonObject("usergrow").getAsJsonArray("accounts").map { it.asJsonObject }.first { it["uid"].asString == uid }

/**
 * Records the events posted on the bus while registered.
 */
class PostedEvents {
    val events = mutableListOf<Any>()

    init {
        RxBus.getDefault().register(this)
    }

    @Subscribe
    fun onEvent(event: Any) {
        events += event
    }

    fun stop() = RxBus.getDefault().unregister(this)
}
