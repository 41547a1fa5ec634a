package cn.com.elrotor.loginutil

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import cn.com.elrotor.TestServer
import cn.com.elrotor.await
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.loginutil.activity.AccountState
import cn.com.elrotor.loginutil.api.LoginApi
import cn.com.elrotor.loginutil.bean.UserLoginPackage
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Helpers of the account tests: screens opened the way the app opens them, fields typed, and the
 * stand-in's account data.
 */
object AccountTesting {
    val account: JsonObject get() = TestServer.server.data.getAsJsonObject("account")

    fun serverUser(phone: String): JsonObject? =
        account.getAsJsonArray("users").map { it.asJsonObject }.firstOrNull { it["mobile"].asString == phone }

    /**
     * A user of the test's own in the stand-in's data.
     */
    fun addServerUser(phone: String, password: String, nickname: String): JsonObject =
        JsonObject().apply {
            addProperty("uid", phone)
            addProperty("mobile", phone)
            addProperty("password", password)
            addProperty("nickname", nickname)
            addProperty("photo", "")
            addProperty("dateline", "1700000000")
            add("oauth", JsonObject())
            synchronized(TestServer.server) { account.getAsJsonArray("users").add(this) }
        }

    /**
     * The SMS code the stand-in has sent to the phone for the type, or null.
     */
    fun sentCode(phone: String, type: String): String? =
        account.getAsJsonObject("sms").getAsJsonObject("$phone|$type")?.get("code")?.asString

    /**
     * Opens the route as the app does and runs the activity it started.
     */
    fun <T : Activity> open(path: String): T {
        routeFromThisApp()
        ARouter.getInstance().build(path).navigation()
        return startNext()
    }

    /**
     * ARouter keeps the application it was started with, while each test starts the app anew: its
     * routes are opened from the current one.
     */
    fun routeFromThisApp() {
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, RuntimeEnvironment.getApplication())
    }

    /**
     * Runs the activity the app asked to start last.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> startNext(): T {
        val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: error("no activity was started")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
    }

    fun awaitToast(text: String) = await { ShadowToast.showedToast(text) }

    /**
     * Logs the user in through the account API, as the login screen does.
     */
    fun logIn(phone: String, password: String) {
        LoginApi.loginWithPassword(phone, password, BaseObserver(null, object : MvvmNetworkObserver<UserLoginPackage> {
            override fun onSuccess(response: UserLoginPackage, fromCache: Boolean) = AccountState.loggedIn(response, "登录成功")
            override fun onFailure(e: ResponseThrowable) = error("login failed: ${e.message}")
        }))
        await { SharedPreferencesTools.isLogin() }
    }

    /**
     * Records the login events posted on the bus.
     */
    class LoginEvents {
        val received = mutableListOf<Boolean>()

        init {
            RxBus.getDefault().register(this)
        }

        @Subscribe
        fun onLoginEvent(event: LoginEvent) {
            received += event.isLogin
        }
    }
}
