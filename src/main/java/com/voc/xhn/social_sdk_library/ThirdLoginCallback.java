package com.voc.xhn.social_sdk_library;

/**
 * The account a platform's sign-in found (a field the platform lacks is ""), or why there is none.
 */
public interface ThirdLoginCallback {
    /**
     * @param uid        the account's id on the platform
     * @param iconUrl    its avatar
     * @param name       its screen name
     * @param loginType  the platform: "wechat", "qq" or "sina"
     * @param openid     its open id
     * @param unionid    its union id (WeChat)
     */
    void onLoginSuccess(String uid, String iconUrl, String name, String loginType, String openid, String unionid);

    void onLoginError(String error);
}
