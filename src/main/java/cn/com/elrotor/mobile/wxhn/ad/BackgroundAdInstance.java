/*
 * Shows AdActivity when the app returns to the foreground after more than ten minutes in the
 * background. The singleton adds itself as a ForegroundManager listener on the first getInstance
 * call. It then records the time of each backgrounding, and on each foregrounding it checks three
 * things: privacy consent, elapsed time against the interval, and whether the last exit was from
 * the home page.
 */
package cn.com.elrotor.mobile.wxhn.ad;

import android.content.Intent;
import android.util.Log;

import cn.com.elrotor.composebase.foreground.ForegroundManager;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.utils.DateUtil;

/**
 * app从后台到进入前台，如果时间超过10分钟展示广告
 */
public final class BackgroundAdInstance implements ForegroundManager.Listener {
    private final static String LOG_TAG = "BackgroundAdInstance";
    private static volatile BackgroundAdInstance instance;
    /**
     * Static and written only by onBecameBackground; it stays 0 until the first backgrounding, so
     * a foregrounding before that measures elapsed time from the epoch.
     */
    private static long backgroundTimeMillis;
    /**
     * 10 × 60 × 1000 = 600000 ms, which fits easily in an int.
     */
    private final static int AD_INTERVAL_MS = 10 * 60 * 1000;

    private BackgroundAdInstance() {
        ForegroundManager.getInstance().addListener(this);
    }

    public static BackgroundAdInstance getInstance() {
        if (instance == null) {
            synchronized (BackgroundAdInstance.class) {
                if (instance == null) {
                    instance = new BackgroundAdInstance();
                }
            }
        }
        return instance;
    }

    @Override
    public void onBecameBackground() {
        backgroundTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onBecameForeground() {
        Log.d(LOG_TAG, "onBecameForeground.");
        if (SharedPreferencesTools.getCommonDataBoolean(BaseApplication.PRIVACY_POLICY_PREF_KEY, false)) {
            Log.d(LOG_TAG, "time passed:" + DateUtil.formatSeconds((int) ((System.currentTimeMillis() - backgroundTimeMillis) / 1000)) + "  isLastExistFromHome:" + ForegroundManager.getInstance().isLastExitFromHome());
            // The comparison is strict, so returning after exactly 600000 ms shows no ad; the
            // consent check above and the exit-from-home check must also pass.
            if (System.currentTimeMillis() - backgroundTimeMillis > AD_INTERVAL_MS && ForegroundManager.getInstance().isLastExitFromHome()) {
                Log.d(LOG_TAG, "Try to open AdActivity.");
                // FLAG_ACTIVITY_NEW_TASK is required because the launch comes from the application
                // context rather than from an activity.
                BaseApplication.INSTANCE.startActivity(new Intent(BaseApplication.INSTANCE, AdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION));
            }
        }
    }
}
