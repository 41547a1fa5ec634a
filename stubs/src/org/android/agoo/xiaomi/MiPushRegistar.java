// Stand-in for the Umeng push Xiaomi channel (org.android.agoo.xiaomi): the call is accepted and recorded, no network.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static String appId;
    public static String appKey;

    public static void register(Context context, String xiaomiAppId, String xiaomiAppKey) {
        appId = xiaomiAppId;
        appKey = xiaomiAppKey;
    }
}
