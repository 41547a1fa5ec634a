package cn.com.elrotor.mobile.wxhn.scheme

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity

/**
 * Receives the app's scheme links: hands the URL to the running splash activity, or starts it
 * with the URL.
 */
class SchemeActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = intent?.data?.toString()
        if (url != null) {
            if (ForegroundManager.getInstance().currentActivity is SplashActivity) {
                RxBus.getInstance().post(SchemeEvent(url))
            } else {
                startActivity(Intent(this, SplashActivity::class.java).setData(intent.data))
            }
        }
        finish()
    }
}
