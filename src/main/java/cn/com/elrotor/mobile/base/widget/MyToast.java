/*
 * Short toasts shown through the application context, so a toast keeps no reference to the calling
 * activity.
 */
package cn.com.elrotor.mobile.base.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.elrotor.mobile.base.application.BaseApplication;

/**
 * Short toasts; an empty message shows nothing.
 */
public class MyToast {
    public static void show(Context context, String message) {
        // A null context or a null or empty message returns before any toast is made.
        if (context == null || TextUtils.isEmpty(message)) return;
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void show(String message) {
        // Uses the application instance, so this works without an activity.
        show(BaseApplication.INSTANCE, message);
    }
}
