package cn.com.elrotor.mobile.base.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

/**
 * Lays a screen under a transparent status bar, its top view padded by the bar's height.
 */
public class ImmersedStatusbarUtils {
    /**
     * @param immersed   whether the screen goes under the status bar
     * @param darkIcons  dark status bar icons (for a light top view)
     * @param topView    the view padded down by the status bar's height
     */
    public static void initAfterSetContentViewForActivity(Activity activity, boolean immersed, boolean darkIcons, View topView) {
        if (activity == null || !immersed) return;
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        window.getDecorView().setSystemUiVisibility(flags);
        if (topView != null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
            topView.setPadding(topView.getPaddingLeft(), topView.getPaddingTop() + height, topView.getPaddingRight(), topView.getPaddingBottom());
        }
    }
}
