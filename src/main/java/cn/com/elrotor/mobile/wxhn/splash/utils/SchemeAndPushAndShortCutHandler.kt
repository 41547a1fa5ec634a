package cn.com.elrotor.mobile.wxhn.splash.utils

import android.app.Activity
import android.content.Intent
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens what a scheme link, a push or a shortcut asks for: the link's path is a route, its query
 * the route's arguments.
 */
object SchemeAndPushAndShortCutHandler {
    fun handle(activity: Activity, intent: Intent, viewModel: SplashViewModel) {
        val uri = intent.data ?: return
        val path = uri.path
        if (!viewModel.isReady() || path.isNullOrEmpty() || path == "/") return
        val postcard = ARouter.getInstance().build(path)
        uri.queryParameterNames.forEach { postcard.withString(it, uri.getQueryParameter(it)) }
        postcard.navigation(activity)
    }
}
