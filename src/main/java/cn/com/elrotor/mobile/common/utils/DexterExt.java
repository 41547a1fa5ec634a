/*
 * Wraps Dexter's single-permission check. A grant goes to the callback's onGranted. A denial goes
 * to onPermissionDenied and, when asked for, a toast. When a rationale is due, the request goes on
 * at once. The callback's default methods chain onGranted to onPermissionGranted, so a caller can
 * override either of them.
 */
package cn.com.elrotor.mobile.common.utils;

import android.content.Context;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import cn.com.elrotor.mobile.base.widget.MyToast;

/**
 * Asks for one permission through Dexter.
 */
public class DexterExt {
    /**
     * A caller overrides onGranted, or onPermissionGranted and onPermissionDenied.
     */
    public interface CheckPermissionCallback {
        default void onGranted() {
            // A callback that overrides onGranted replaces this chain, so its onPermissionGranted
            // is then not called.
            onPermissionGranted();
        }

        default void onPermissionGranted() {
        }

        default void onPermissionDenied() {
        }
    }

    public static void checkPermission(Context context, String permission, CheckPermissionCallback callback) {
        // This form shows no toast on denial.
        checkPermission(context, permission, callback, false);
    }

    /**
     * The callback runs once the permission is granted; a refusal shows a toast when
     * showDeniedToast is set.
     */
    public static void checkPermission(Context context, String permission, CheckPermissionCallback callback, boolean showDeniedToast) {
        Dexter.withContext(context).withPermission(permission).withListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response) {
                callback.onGranted();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response) {
                // The callback runs before the toast is shown.
                callback.onPermissionDenied();
                if (showDeniedToast) {
                    MyToast.show(context, "未获得所需权限，请在设置中开启");
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
                // Continues the request without showing any explanation first.
                token.continuePermissionRequest();
            }
        }).check();
    }
}
