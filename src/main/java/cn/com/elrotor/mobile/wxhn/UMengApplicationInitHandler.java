/*
 * Wires the Umeng SDK into the app's startup hooks, which are picked up through the AutoService
 * registration of IApplicationInitHandler. On every start, before any privacy decision, it begins
 * a homepage response-time measurement and pre-initializes Umeng with the app key and channel from
 * resources. Once privacy is agreed, it runs the full init with the push secret and then hands off
 * to UPushConfig for push registration. A denial does nothing here.
 */
package cn.com.elrotor.mobile.wxhn;

import android.app.Application;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.IApplicationInitHandler;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.wxhn.push.UPushConfig;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;
import cn.com.elrotor.mobile.wxhn.xhn_umeng.R;

import com.google.auto.service.AutoService;
import com.umeng.commonsdk.UMConfigure;

@AutoService(IApplicationInitHandler.class)
public class UMengApplicationInitHandler implements IApplicationInitHandler {
    @Override
    public void onApplicationInitWhetherPrivacyAgreedOrNot(ComposeBaseApplication application) {
        Monitor.getInstance().start("homepage_responsetime", null);

        // Umeng logging follows the app's debug flag, so it is off whenever the app is not in
        // debug mode.
        UMConfigure.setLogEnabled(BaseApplication.INSTANCE.isDebug());
        // Runs whether or not consent is given, and reads the same key and channel resources as
        // the full init below, which adds the device type and secret.
        UMConfigure.preInit(BaseApplication.INSTANCE,
                BaseApplication.INSTANCE.getResources().getString(R.string.umeng_push_app_key),
                BaseApplication.INSTANCE.getResources().getString(R.string.umeng_channel));
    }

    @Override
    public void onApplicationInitWithPrivacyAgreed(ComposeBaseApplication application, boolean isMainThread) {
        //正式初始化
        UMConfigure.init(BaseApplication.INSTANCE,
                BaseApplication.INSTANCE.getResources().getString(R.string.umeng_push_app_key),
                BaseApplication.INSTANCE.getResources().getString(R.string.umeng_channel),
                UMConfigure.DEVICE_TYPE_PHONE,
                BaseApplication.INSTANCE.getResources().getString(R.string.umeng_push_secret));
        // Push setup runs after UMConfigure.init so the SDK is initialized first; isMainThread is
        // passed through so only the main-thread call uploads the stored device token.
        UPushConfig.getInstance().initPush(BaseApplication.INSTANCE, isMainThread);
    }

    @Override
    public void onApplicationInitWithPrivacyDenied(ComposeBaseApplication application) {

    }
}
