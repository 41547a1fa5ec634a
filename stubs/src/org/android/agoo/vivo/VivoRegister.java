// Stand-in for the Umeng push vivo channel (org.android.agoo.vivo): the call is accepted and recorded, no network.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static boolean registered;

    public static void register(Context context) {
        registered = true;
    }
}
