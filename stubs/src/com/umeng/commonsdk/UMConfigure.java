// Stand-in for the Umeng common SDK's UMConfigure (com.umeng:common): calls are accepted and recorded, no network.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * Only records its arguments in static fields; unlike Umeng's SDK, nothing is initialized and
 * nothing goes over the network.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static boolean logEnabled;
    public static boolean preInitialized;
    public static boolean initialized;
    public static String appKey;
    public static String channel;
    public static int deviceType;
    public static String pushSecret;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appkey, String channelName) {
        appKey = appkey;
        channel = channelName;
        preInitialized = true;
    }

    public static void init(Context context, String appkey, String channelName, int type, String secret) {
        appKey = appkey;
        channel = channelName;
        deviceType = type;
        pushSecret = secret;
        initialized = true;
    }
}
