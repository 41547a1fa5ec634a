package cn.com.elrotor.mobile.network.environment;

import android.app.Activity;

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;

/**
 * The network environment switch: whether the app talks to the test servers.
 */
public class EnvironmentActivity extends Activity {
    public static final String TEST_ENVIRONMENT_PREF_KEY = "network_test_environment";

    public static boolean isTestEnvironment() {
        return SharedPreferencesTools.getCommonDataBoolean(TEST_ENVIRONMENT_PREF_KEY, false);
    }
}
