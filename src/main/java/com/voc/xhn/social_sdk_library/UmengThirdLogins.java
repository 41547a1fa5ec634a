/*
 * Asks the Umeng SDK for an authorized platform's account and passes the outcome to a
 * ThirdLoginCallback. On success, the fields of the account map go to onLoginSuccess, with missing
 * keys given as empty strings. An error or a cancellation goes to onLoginError.
 */
package com.voc.xhn.social_sdk_library;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Fetches the account of an authorized platform.
 */
public class UmengThirdLogins {
    public static void fetchUserInfo(Activity activity, SHARE_MEDIA platform, ThirdLoginCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Reads the fields by the SDK's map keys, and loginType turns the platform value
                // into the name passed on.
                callback.onLoginSuccess(value(data, "uid"), value(data, "iconurl"), value(data, "name"), loginType(platform),
                        value(data, "openid"), value(data, "unionid"));
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // The throwable's message, which may be null.
                callback.onLoginError(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                // A cancellation is reported through the error path with a fixed message.
                callback.onLoginError("取消授权");
            }
        });
    }

    /**
     * A field of the platform's account, "" when the platform gives none.
     */
    private static String value(Map<String, String> data, String key) {
        String value = data.get(key);
        // This way the callback never receives null for a missing key.
        return value == null ? "" : value;
    }

    /**
     * The platform's name as the server knows it.
     */
    private static String loginType(SHARE_MEDIA platform) {
        switch (platform) {
            case WEIXIN:
                return "wechat";
            case QQ:
                return "qq";
            // Any platform other than WEIXIN and QQ maps to "sina".
            default:
                return "sina";
        }
    }
}
