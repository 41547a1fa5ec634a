// Stand-in for the Umeng share SDK's UMShareAPI (com.umeng.umsdk:share-core): calls are accepted and recorded, no network.
// Sign-in (doOauthVerify, getPlatformInfo) answers with the error path: no platform app is on this
// device, unless a test has set the account a platform answers with (setSignInResult).
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class UMShareAPI {
    private static UMShareAPI instance;
    private static final Map<SHARE_MEDIA, Map<String, String>> signInResults = new EnumMap<>(SHARE_MEDIA.class);
    public int lastRequestCode;
    public int lastResultCode;
    public Intent lastData;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * For tests: the platform's sign-in then completes with this account (null: fails again).
     */
    public static void setSignInResult(SHARE_MEDIA platform, Map<String, String> account) {
        if (account == null) signInResults.remove(platform);
        else signInResults.put(platform, account);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        lastRequestCode = requestCode;
        lastResultCode = resultCode;
        lastData = data;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, 0, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        signIn(platform, 2, listener);
    }

    private void signIn(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        listener.onStart(platform);
        Map<String, String> account = signInResults.get(platform);
        if (account == null) {
            listener.onError(platform, action, new Throwable("没有安装" + platform + "客户端"));
        } else {
            listener.onComplete(platform, action, account);
        }
    }
}
