/*
 * Registered startup handler that sets app-wide version data, foreground tracking and network
 * configuration on every start, then does the setup that depends on consent. Before the privacy
 * decision, it fills ComposeBaseApplication's static version code, version name and app name. It
 * also hands ForegroundManager a list of activity class names and injects an INetworkRequiredInfo
 * that supplies the interceptor, user-agent key, environment and identifiers to the coroutine
 * network layer. After consent, on the main thread only, it turns on debug-only bundle-size
 * logging, file logging when permitted and the background ad listener, and clears WebView, data
 * and Glide caches above 300 MB. On denial it only calls QbSdk.disableSensitiveApi.
 */
package cn.com.elrotor.mobile.wxhn.application;

import android.app.Application;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.IApplicationInitHandler;
import cn.com.elrotor.composebase.foreground.ForegroundManager;
import cn.com.elrotor.composebase.network.base.INetworkRequiredInfo;
import cn.com.elrotor.composebase.network.base.KotlinCoroutineBaseNetworkApi;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.setting.DataCleanManager;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.filelog.FileLogUtil;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.utils.GlideCacheUtil;
import cn.com.elrotor.mobile.network.environment.EnvironmentActivity;
import cn.com.elrotor.mobile.network.gbs.GbsUtil;
import cn.com.elrotor.mobile.wxhn.ad.BackgroundAdInstance;
import cn.com.elrotor.mobile.wxhn.push.MiPushActivity;
import cn.com.elrotor.mobile.wxhn.scheme.SchemeActivity;

import com.google.auto.service.AutoService;
import com.gu.toolargetool.TooLargeTool;
import com.karumi.dexter.DexterActivity;
import com.tencent.smtt.sdk.QbSdk;

import okhttp3.Interceptor;

@AutoService(IApplicationInitHandler.class)
public class AppApplicationInitHandler implements IApplicationInitHandler {


    @Override
    public void onApplicationInitWhetherPrivacyAgreedOrNot(ComposeBaseApplication application) {
        // 设置工程版本号
        ComposeBaseApplication.sAppVersionCode = 2023011701;

        // 设置工程版本名
        ComposeBaseApplication.sAppVersionName = "4.1.1";

        // 设置工程名称
        ComposeBaseApplication.sAppName = BaseApplication.INSTANCE.getString(R.string.application_name);

        // 初始化前后台监听
        String[] otherActivitysAtBack = new String[]{
                SchemeActivity.class.getName(),
                MiPushActivity.class.getName(),
                DexterActivity.class.getName(),
                "cn.com.elrotor.xhncloud.xinqiyang.wxapi.WXEntryActivity",
        };
        // Initialized on every start, before consent, while BackgroundAdInstance only registers as
        // a listener after consent.
        ForegroundManager.getInstance().init(BaseApplication.INSTANCE, otherActivitysAtBack);

        //请求网络能力注入
        KotlinCoroutineBaseNetworkApi.Companion.setRequiredInfo(new INetworkRequiredInfo() {
            @Override
            public Interceptor getInterceptor() {
                return GbsUtil.createInterceptor();
            }

            @Override
            public String getUserAgentKey() {
                return BaseApplication.INSTANCE.getResources().getString(R.string.app_ua_key);
            }

            @Override
            public String getAppVersionCode() {
                return String.valueOf(2023011701);
            }

            @Override
            public boolean isTestEnvironment() {
                return EnvironmentActivity.isTestEnvironment();
            }

            @Override
            public Application getApplication() {
                return BaseApplication.INSTANCE;
            }

            @Override
            public String getAppId() {
                return BaseApplication.INSTANCE.getResources().getString(com.example.benshipin.R.string.appid);
            }


            @Override
            public boolean isDebugMode() {
                // Always false, independent of the BaseApplication debug flag used elsewhere in
                // this class.
                return false;
            }

            @Override
            public String getAppVersionName() {
                return "4.1.1";
            }
        });
    }

    @Override
    public void onApplicationInitWithPrivacyAgreed(ComposeBaseApplication application, boolean isMainThread) {
        // All consent-time work below runs only for the main-thread call; a non-main-thread call
        // does nothing here.
        if (isMainThread) {
            if (BaseApplication.INSTANCE.isDebug()) {
                //开启内存占用监测
                TooLargeTool.startLogging(application);
            }
            if (FileLogUtil.haveWritePermission("cn.com.elrotor.xhncloud.xinqiyang")) {
                //initializing files dir and log instance
                FileLogUtil.init(false);
            }

            //前后台变化监听
            BackgroundAdInstance.getInstance();

            try {
                // 300 * 1024 * 1024L = 314572800 bytes; the L suffix makes the product a long.
                if (DataCleanManager.getTotalCacheSize(BaseApplication.INSTANCE) > 300 * 1024 * 1024L) {
                    //300MB
                    QbSdk.clearAllWebViewCache(BaseApplication.INSTANCE, true);
                    // The WebView cache clear runs on the current thread, while the general data
                    // cache clear is moved to a new thread.
                    new Thread(() -> clearDataCache()).start();
                }
                if (GlideCacheUtil.getInstance().getCacheSize(BaseApplication.INSTANCE) > 300 * 1024 * 1024L) {
                    //300MB
                    GlideCacheUtil.getInstance().clearCache(BaseApplication.INSTANCE);
                }
            } catch (Exception e) {
                // Any failure while measuring or clearing caches is only logged, so the rest of
                // startup continues.
                Logcat.D(e.getMessage());
            }
        }
    }

    @Override
    public void onApplicationInitWithPrivacyDenied(ComposeBaseApplication application) {
        // This call is the only effect a privacy denial has in this handler.
        QbSdk.disableSensitiveApi();// 打开禁止获取id
    }

    private static void clearDataCache() {
        DataCleanManager.clearAllCache(BaseApplication.INSTANCE);
    }
}
