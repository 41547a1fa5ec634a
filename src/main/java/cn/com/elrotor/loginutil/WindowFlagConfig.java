package cn.com.elrotor.loginutil;

import android.app.Activity;
import android.view.WindowManager;

/**
 * The window flags of the account screens: the window draws the system bars' backgrounds, so
 * the screen can colour the status bar it lies under.
 */
public class WindowFlagConfig {
    public static void apply(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    }
}
