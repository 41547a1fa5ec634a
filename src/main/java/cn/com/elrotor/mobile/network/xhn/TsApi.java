/*
 * Hands out Retrofit services for the TS site from one lazily built client, plus the appid map its
 * requests start from. The client's Retrofit gets RxJava 2's async adapter so interface methods
 * can return Observables.
 */
package cn.com.elrotor.mobile.network.xhn;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import cn.com.elrotor.composebase.network.base.KotlinCoroutineBaseNetworkApi;
import cn.com.elrotor.composebase.network.environment.ServerUrlKt;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import okhttp3.Interceptor;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The TS site (Xiangwen, questions of the public), for Rx interfaces.
 */
public class TsApi {
    private static KotlinCoroutineBaseNetworkApi api;

    /**
     * A new map of the parameters every request of this site carries: the app's id.
     */
    public static Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        // A null app id is sent as an empty string, so the key is always present.
        params.put("appid", BaseApplication.sAppId == null ? "" : BaseApplication.sAppId);
        return params;
    }

    public static <T> T createService(Class<T> service) {
        return api().createService(service);
    }

    /**
     * Synchronized so concurrent first calls build a single client; formal and test URLs are both
     * serverBaseUrl(), so they choose the same host.
     */
    private static synchronized KotlinCoroutineBaseNetworkApi api() {
        if (api == null) {
            api = new KotlinCoroutineBaseNetworkApi() {
                @NonNull
                @Override
                public String getFormalBaseUrl() {
                    return ServerUrlKt.serverBaseUrl();
                }

                @NonNull
                @Override
                public String getTestBaseUrl() {
                    return ServerUrlKt.serverBaseUrl();
                }

                @Override
                protected Interceptor getExtraInterceptor() {
                    return null;
                }
            };
            // createAsync enqueues each call on OkHttp's dispatcher instead of running it on the
            // subscribing thread.
            api.setRetrofit(api.getRetrofit().newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync()).build());
        }
        return api;
    }
}
