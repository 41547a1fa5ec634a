package cn.com.elrotor.mobile.common.router

import android.content.Context
import android.net.Uri
import cn.com.elrotor.mobile.base.customview.BaseRouter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens list items' targets.
 */
object IntentUtil {
    /**
     * router is a link: its path is a route, its query the route's arguments. An empty one opens
     * nothing.
     */
    @JvmStatic
    fun startByRouter(context: Context, router: String?) {
        if (router.isNullOrEmpty()) return
        val uri = Uri.parse(router)
        val postcard = ARouter.getInstance().build(uri.path)
        uri.queryParameterNames.forEach { postcard.withString(it, uri.getQueryParameter(it)) }
        postcard.navigation(context)
    }

    /**
     * Opens the news of the router in the app's web page: its id and channel (the page shows the
     * news' detail and comments), its page (url) and title.
     */
    @JvmStatic
    fun launchByRouter(context: Context, router: BaseRouter?) {
        if (router == null) return
        ARouter.getInstance().build("/social_sdk_library/web")
            .withString("url", router.url)
            .withString("title", router.title)
            .withString("news_id", router.newsId)
            .withString("class_id", router.classId)
            .navigation(context)
    }
}
