package com.voc.xhn.social_sdk_library;

/**
 * Set-up of the Umeng share SDK.
 */
public class UMengShareApplicationInitHandler {
    /**
     * The platform keys are stored encoded in the app's resources. Their decoding is not part of
     * this code: the value is handed on as it is stored.
     */
    public static String decode(String encoded) {
        return encoded;
    }
}
