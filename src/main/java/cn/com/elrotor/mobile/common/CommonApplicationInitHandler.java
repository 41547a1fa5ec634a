/*
 * Runs the common module's start-up work once the user has agreed to the privacy terms, and only
 * in the main process; the other two lifecycle callbacks do nothing. It installs global
 * pull-to-refresh header and footer factories and configures and starts the X5 web core with
 * logging callbacks. It then starts the preloads of channel tags (for one app variant),
 * activation, app config, emoji config, app info and hot search data, and finally initialises
 * emoji conversion with the application. The @AutoService annotation lists the class as an
 * IApplicationInitHandler provider, so a ServiceLoader-based lookup can find it without a direct
 * reference.
 */
package cn.com.elrotor.mobile.common;

import android.content.Context;
import android.graphics.Color;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.IApplicationInitHandler;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance;
import cn.com.elrotor.mobile.common.basicdata.channeltag.ChannelTagInstance;
import cn.com.elrotor.mobile.common.basicdata.hotsearch.HotSearchInstance;
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance;
import cn.com.elrotor.mobile.common.views.MyRefreshLottieHeader;
import cn.com.elrotor.mobile.common.views.emojicomment.EmojiConfigInstance;
import cn.com.elrotor.mobile.emojilibrary.emojiutils.EmojiConversionUtilsV2;

import com.google.auto.service.AutoService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;

/**
 * description ：common模块内的初始化调用都放在这里
 */
@AutoService(IApplicationInitHandler.class)
public class CommonApplicationInitHandler implements IApplicationInitHandler {

    /**
     * Picks the header style from the app_type string resource: "1" gives the classic header, any
     * other value the MyRefreshLottieHeader. The creators are registered through static setters on
     * SmartRefreshLayout, so they act as defaults for refresh layouts app-wide rather than for one
     * view.
     */
    private static void initSmartRefresh() {
        if (BaseApplication.INSTANCE.getResources().getString(R.string.app_type).equals("1")) {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> CommonApplicationInitHandler.createClassicsHeader(context, layout));
        } else {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> CommonApplicationInitHandler.createLottieHeader(context, layout));
        }
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> CommonApplicationInitHandler.createClassicsFooter(context, layout));
    }

    /**
     * The TBS options map is handed over before initX5Environment is called, so the settings are
     * in place when the core starts loading; the init and download listeners only write progress
     * and result codes to the log.
     */
    private static void initX5() {
        //----------------------------------------------------------------------------------------------------------------------
        // TBS内核X5初始化及监听                                                                                                            |
        // TbsListener是个监听回调                                                                                                          |
        //----------------------------------------------------------------------------------------------------------------------
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        //允许使用非WiFi网络下载和更新功能
        QbSdk.setDownloadWithoutWifi(true);
        // The application instance is passed as the context; since the callbacks below only log,
        // nothing here waits for the core to be ready before the preloads continue.
        QbSdk.initX5Environment(BaseApplication.INSTANCE, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Logcat.D("X5", "腾讯X5内核初始化回调 onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                Logcat.D("X5", "腾讯X5内核初始化回调 onViewInitFinished is " + isX5Core);
            }
        });

        // TbsListener是个监听
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int resultCode) {
                Logcat.D("X5", "--------------------onDownloadFinish - " + resultCode);
            }

            @Override
            public void onInstallFinish(int resultCode) {
                Logcat.D("X5", "--------------------onInstallFinish - " + resultCode);
            }

            @Override
            public void onDownloadProgress(int progress) {
                Logcat.D("X5", "--------------------onDownloadProgress - " + progress);
            }
        });

    }

    /**
     * The classic header gets white as its first primary color and the gray color resource as its
     * second.
     */
    private static RefreshHeader createClassicsHeader(Context context, RefreshLayout layout) {
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setPrimaryColors(Color.parseColor("#FFFFFF"), context.getResources().getColor(R.color.gray));
        return classicsHeader;
    }

    /**
     * Chosen by initSmartRefresh for every app_type value other than "1".
     */
    private static RefreshHeader createLottieHeader(Context context, RefreshLayout layout) {
        return new MyRefreshLottieHeader(context);
    }

    /**
     * Used for all app types; the white background is set on the footer view itself.
     */
    private static RefreshFooter createClassicsFooter(Context context, RefreshLayout layout) {
        //创建ClassicsFooter
        ClassicsFooter classicsFooter = new ClassicsFooter(context);
        classicsFooter.setBackgroundColor(Color.parseColor("#FFFFFF"));
        return classicsFooter;
    }

    /**
     * Calls with isMainProcess false return without doing anything, so other processes of the app
     * skip the refresh defaults, the X5 setup and the data preloads.
     */
    @Override
    public void onApplicationInitWithPrivacyAgreed(ComposeBaseApplication composeBaseApplication, boolean isMainProcess) {
        if (isMainProcess) {
            //----------------------------------------------------------------------------------------------------------------------
            // 下拉刷新框架SmartRefreshLayout初始化                                                                                              |
            //----------------------------------------------------------------------------------------------------------------------
            initSmartRefresh();

            //----------------------------------------------------------------------------------------------------------------------
            // TBS内核X5初始化及监听                                                                                                            |
            //----------------------------------------------------------------------------------------------------------------------
            initX5();

            //----------------------------------------------------------------------------------------------------------------------
            // 栏目类型预加载                                                                                                           |
            //----------------------------------------------------------------------------------------------------------------------
            if (BaseApplication.sIsXinhunan) {
                // Channel tags are preloaded only when BaseApplication.sIsXinhunan is set; the
                // loads after this run for every app variant.
                ChannelTagInstance.INSTANCE.loadData();
            }

            //----------------------------------------------------------------------------------------------------------------------
            // 激活接口预加载                                                                                                           |
            //----------------------------------------------------------------------------------------------------------------------
            WelcomeInstance.preload();

            //----------------------------------------------------------------------------------------------------------------------
            // AppConfig公共配置数据的初始化                                                                                          |
            //----------------------------------------------------------------------------------------------------------------------
            AppConfigInstance.INSTANCE.loadData();

            //----------------------------------------------------------------------------------------------------------------------
            // EmojiConfig 配表接口                                                                                                   |
            //----------------------------------------------------------------------------------------------------------------------
            EmojiConfigInstance.INSTANCE.loadData();

            //----------------------------------------------------------------------------------------------------------------------
            // AppInfoManager获取app基础信息                                                                                            |
            //----------------------------------------------------------------------------------------------------------------------
            AppInfoManager.INSTANCE.loadData();

            // Hot search data is the last preload, and emoji conversion is initialised with the
            // application object passed in by the caller.
            HotSearchInstance.INSTANCE.loadData();
            EmojiConversionUtilsV2.INSTANCE.init(composeBaseApplication);
        }
    }

    /**
     * Nothing in this module starts when privacy is denied, so none of the SDKs or preloads above
     * are touched.
     */
    @Override
    public void onApplicationInitWithPrivacyDenied(ComposeBaseApplication composeBaseApplication) {

    }

    /**
     * Left empty: the common module has no setup that must run regardless of the privacy choice.
     */
    @Override
    public void onApplicationInitWhetherPrivacyAgreedOrNot(ComposeBaseApplication composeBaseApplication) {

    }
}
