package cn.com.elrotor.mobile.base.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.mobile.base.application.BaseApplication;

/**
 * Small helpers about the app and the device.
 */
public class Tools {

    /**
     * The version code the app set at start, or else the one of the installed package.
     */
    public static int getVersionCode() {
        if (ComposeBaseApplication.sAppVersionCode != 0) {
            return ComposeBaseApplication.sAppVersionCode;
        }
        try {
            Context context = BaseApplication.INSTANCE;
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Whether the app runs on a big screen (smallest width 600dp or more), where the points
     * features are off.
     */
    public static boolean isBigScreen() {
        return BaseApplication.INSTANCE.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static String getPackageName() {
        return BaseApplication.INSTANCE.getPackageName();
    }

    /**
     * The device's Android id (stable per device and app signing key), "" when it has none.
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(BaseApplication.INSTANCE.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static int get_screenWidth(Context context) {
        return (context != null ? context : BaseApplication.INSTANCE).getResources().getDisplayMetrics().widthPixels;
    }

    public static int get_screenHeight(Context context) {
        return (context != null ? context : BaseApplication.INSTANCE).getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * The height of the system's status bar in pixels, 0 where the system names none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
