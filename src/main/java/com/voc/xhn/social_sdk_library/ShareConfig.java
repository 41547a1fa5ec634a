package com.voc.xhn.social_sdk_library;

/**
 * Settings of the share module.
 */
public class ShareConfig {
    /**
     * The app's download page, put into shared content.
     */
    public static String downloadUrl;
}
