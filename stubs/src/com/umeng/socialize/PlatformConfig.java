// Stand-in for the Umeng share SDK's PlatformConfig (com.umeng.umsdk:share-core): the platforms' keys are accepted and recorded.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/**
 * Joins each platform's keys with slashes into a static map entry per platform; nothing else is
 * configured.
 */
public class PlatformConfig {
    public static final Map<String, String> configs = new HashMap<>();

    public static void setWeixin(String id, String secret) {
        configs.put("weixin", id + "/" + secret);
    }

    public static void setWXFileProvider(String authority) {
        configs.put("weixin.fileprovider", authority);
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        configs.put("sina", key + "/" + secret + "/" + redirectUrl);
    }

    public static void setSinaFileProvider(String authority) {
        configs.put("sina.fileprovider", authority);
    }

    public static void setQQZone(String id, String key) {
        configs.put("qq", id + "/" + key);
    }

    public static void setQQFileProvider(String authority) {
        configs.put("qq.fileprovider", authority);
    }
}
