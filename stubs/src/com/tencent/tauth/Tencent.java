// Stand-in for the Tencent open SDK's Tencent (QQ sign-in): the privacy permission flag is accepted and recorded.
package com.tencent.tauth;

public class Tencent {
    public static boolean isPermissionGranted;

    public static void setIsPermissionGranted(boolean granted) {
        isPermissionGranted = granted;
    }
}
