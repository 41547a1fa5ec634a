// Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.umsdk:share-core): calls are accepted and recorded, no network.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static UMShareAPI instance;
    public int lastRequestCode;
    public int lastResultCode;
    public Intent lastData;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        lastRequestCode = requestCode;
        lastResultCode = resultCode;
        lastData = data;
    }
}
