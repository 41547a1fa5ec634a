package cn.com.elrotor.mobile.base.util;

import android.util.Log;

/**
 * Short logging calls; a null message is logged as "null".
 */
public class Logcat {
    private static final String TAG = "Logcat";

    public static void D(String msg) {
        D(TAG, msg);
    }

    public static void D(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void I(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        I(msg);
    }
}
