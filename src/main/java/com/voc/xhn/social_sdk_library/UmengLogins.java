package com.voc.xhn.social_sdk_library;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sign-in with WeChat, QQ or Weibo through the Umeng share SDK.
 */
public class UmengLogins {
    /**
     * Asks the platform to authorize the app; the outcome goes to the listener.
     */
    public static void authorize(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        UMShareAPI.get(activity).doOauthVerify(activity, platform, listener);
    }
}
