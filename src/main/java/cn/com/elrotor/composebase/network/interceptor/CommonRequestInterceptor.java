/*
 * OkHttp interceptor that tags every outgoing request with the platform and app version headers
 * before passing it down the chain. It rebuilds the request, adds two headers and proceeds, so
 * each later interceptor and the server see the tagged request.
 */
package cn.com.elrotor.composebase.network.interceptor;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.network.base.INetworkRequiredInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonRequestInterceptor implements Interceptor {
    private INetworkRequiredInfo requiredInfo;
    public CommonRequestInterceptor(INetworkRequiredInfo requiredInfo ){
        this.requiredInfo = requiredInfo ;
    }
    @Override
    public Response intercept(Chain chain) throws IOException {
        // newBuilder starts from a copy of the original request, so its URL, body and existing
        // headers are kept; addHeader appends, so a request that already has an "os" header ends
        // up carrying two.
        Request.Builder builder = chain.request().newBuilder();
        // Provide your custom header here
        builder.addHeader("os", "android");
        // The version comes from the static ComposeBaseApplication.sAppVersionName field, read
        // again on every request.
        builder.addHeader("appVersion", ComposeBaseApplication.sAppVersionName);
        Request newRequest = builder.build();
        return chain.proceed(newRequest);
    }
}
