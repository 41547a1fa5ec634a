package cn.com.elrotor.mobile.network.gbs;

import com.velvinix.gbs.GbsInterceptor;

import okhttp3.Interceptor;

/**
 * The interceptor that records each request and response of the coroutine APIs.
 */
public class GbsUtil {
    public static Interceptor createInterceptor() {
        return new GbsInterceptor();
    }
}
