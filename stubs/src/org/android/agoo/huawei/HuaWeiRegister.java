// Stand-in for the Umeng push Huawei channel (org.android.agoo.huawei): the call is accepted and recorded, no network.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static Application registeredApplication;

    public static void register(Application application) {
        registeredApplication = application;
    }
}
