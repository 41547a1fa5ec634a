/*
 * Settings the network layer reads from the host app: identity, test environment and debug flags,
 * a user-agent key, version code and name, and an extra OkHttp interceptor to install.
 */
package cn.com.elrotor.composebase.network.base;

import android.app.Application;

import okhttp3.Interceptor;

public interface INetworkRequiredInfo {

    String getAppId();
    boolean isTestEnvironment();
    Application getApplication();

    // 日志开关配置
    boolean isDebugMode();

    String getUserAgentKey();


    // 接口配置
    String getAppVersionCode();

    /**
     * 拦截器配置
     */
    Interceptor getInterceptor();

    /**
     * 版本名
     */
    public String getAppVersionName();
}
