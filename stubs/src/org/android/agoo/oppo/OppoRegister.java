// Stand-in for the Umeng push OPPO channel (org.android.agoo.oppo): the call is accepted and recorded, no network.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static String appKey;
    public static String appSecret;

    public static void register(Context context, String oppoAppKey, String oppoAppSecret) {
        appKey = oppoAppKey;
        appSecret = oppoAppSecret;
    }
}
