package cn.com.elrotor.mobile.base.application;

import android.content.pm.ApplicationInfo;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

/**
 * The app's application class. {@link #sIsXinhunan} picks the back-end the app talks to; this
 * build serves the Xinhunan side.
 */
public class BaseApplication extends ComposeBaseApplication {
    public static final String PRIVACY_POLICY_PREF_KEY = "privacy_policy_pref_key_v2";
    public static BaseApplication INSTANCE;
    public static boolean sIsXinhunan = true;
    public static String sAppId;
    public static boolean isVideoMute = true;
    public static int orgId;
    /** Whether the read-aloud player is reading now. */
    public static boolean audioFloatPlaying;
    /** The developer switch that keeps the app from locating the device. */
    public static boolean isTestLocation;

    @Override
    public void onCreate() {
        INSTANCE = this;
        sAppId = getString(com.example.benshipin.R.string.appid);
        super.onCreate();
    }

    public boolean isDebug() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    protected boolean loadPrivacyAgreement() {
        return SharedPreferencesTools.getCommonDataBoolean(PRIVACY_POLICY_PREF_KEY, false);
    }

    @Override
    protected void savePrivacyAgreement(boolean agreed) {
        SharedPreferencesTools.setCommonDataBoolean(PRIVACY_POLICY_PREF_KEY, agreed);
    }
}
