package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.TestServer
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import cn.com.elrotor.mobile.zhengwu.R
import com.google.gson.JsonElement
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Delivers a scheme link to the running splash (privacy agreed) and returns the intent of the
 * activity it started.
 */
fun openLink(link: String): Intent {
    SharedPreferencesTools.setCommonDataBoolean(BaseApplication.PRIVACY_POLICY_PREF_KEY, true)
    BaseApplication.INSTANCE.onCreate()
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
    shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity // the launch ad
    splash.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

fun Activity.tipsText(): String? = findViewById<TextView>(R.id.tips_view)?.takeIf { it.isShown }?.text?.toString()

fun Activity.titleText(): String = findViewById<TextView>(R.id.common_center).text.toString()

fun RecyclerView.tap(position: Int) {
    findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/**
 * Runs block with the server's data key taken away (its endpoints then fail), then puts it back.
 */
fun <T> withoutServerData(key: String, block: () -> T): T {
    val data = TestServer.server.data
    val saved: JsonElement = data.remove(key)
    try {
        return block()
    } finally {
        data.add(key, saved)
    }
}
