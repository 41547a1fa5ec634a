package cn.com.elrotor.mobile.common.router;

import android.content.Context;

import cn.com.elrotor.mobile.base.customview.BaseRouter;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens what a list item leads to.
 */
public class IntentUtil {
    /**
     * Opens the news of the router: its page (url) in the app's web page, under its title.
     */
    public static void launchByRouter(Context context, BaseRouter router) {
        if (router == null) {
            return;
        }
        ARouter.getInstance().build("/social_sdk_library/web")
                .withString("url", router.url)
                .withString("title", router.title)
                .navigation(context);
    }
}
