package cn.com.elrotor.composebase.network.base;

import android.app.Application;

import okhttp3.Interceptor;

/**
 * Values a network module asks the host app for: app identity, debug and log switches, channel,
 * URLs and an extra interceptor.
 */
public interface INetworkRequiredInfo {

    String getAppId();
    boolean isDebug();
    Application getApplication();

    // 日志开关配置
    boolean isLogEnabled();

    String getChannel();


    // 接口配置
    String getServerUrl();

    /**
     * 拦截器配置
     */
    Interceptor getInterceptor();

    /**
     * 根域名
     */
    public String getBaseUrl();
}
