package cn.com.elrotor.mobile.common.utils;

import android.view.View;

/**
 * Helpers shared by the screens.
 */
public class CommonTools {
    private static final long CLICK_PAUSE_MS = 1000;

    /**
     * After a list item opened its target: the item takes no click for a moment, so a double tap
     * opens it once.
     */
    public static void onItemViewClicked(View view) {
        view.setEnabled(false);
        view.postDelayed(() -> view.setEnabled(true), CLICK_PAUSE_MS);
    }
}
