/*
 * Builds one shared Retrofit client for the CGI back-end on first use and hands out services from
 * it. The client's adapter wraps RxJava 2's async adapter and runs checkState on each answer of an
 * Observable method, so a failed state becomes an Rx error, and fail handles an expired login
 * before throwing.
 */
package cn.com.elrotor.mobile.network.xhn;

import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.network.base.KotlinCoroutineBaseNetworkApi;
import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.composebase.network.environment.ServerUrlKt;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import io.reactivex.Observable;
import okhttp3.Interceptor;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The Xinhunan CGI back-end (the "bbsapi" account interfaces among them), for Rx interfaces. An
 * answer whose state is not success arrives at the observer as a ResponseThrowable with the
 * server's error id; an expired login (error 20001) also clears the stored user first.
 */
public class CgiApi {
    public static final int ERROR_LOGIN_EXPIRED = 20001;
    /**
     * Built once by api(), which is synchronized so concurrent first calls cannot create two
     * clients.
     */
    private static KotlinCoroutineBaseNetworkApi api;

    /**
     * A new map of the parameters every request of this back-end starts from: the app's version.
     */
    public static Map<String, String> getVersionParams() {
        Map<String, String> params = new HashMap<>();
        // A null version name is sent as an empty string, so the key is always present.
        params.put("version", ComposeBaseApplication.sAppVersionName == null ? "" : ComposeBaseApplication.sAppVersionName);
        return params;
    }

    public static <T> T createService(Class<T> service) {
        return api().createService(service);
    }

    private static synchronized KotlinCoroutineBaseNetworkApi api() {
        if (api == null) {
            // Formal and test both return serverBaseUrl(), so the environment choice does not
            // change the host here.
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
            // Retrofit is immutable, so a copy with the checking factory added is built and stored
            // back before api() returns.
            api.setRetrofit(api.getRetrofit().newBuilder().addCallAdapterFactory(new StateCheckingCallAdapterFactory()).build());
        }
        return api;
    }

    private static Object checkState(Object answer) throws ResponseThrowable {
        // Example: a BaseBean with statecode 0 and errorID 20001 clears the stored user, posts
        // LoginEvent(false), then throws ResponseThrowable with code 20001.
        if (answer instanceof BaseBean && ((BaseBean) answer).statecode != 1) {
            fail(((BaseBean) answer).errorID, ((BaseBean) answer).message);
        }
        if (answer instanceof VocBaseResponse) {
            VocBaseResponse response = (VocBaseResponse) answer;
            // A VocBaseResponse passes if either stateCode or oldStateCode is 1; answers of other
            // types pass unchanged.
            if (response.stateCode != 1 && response.oldStateCode != 1) {
                fail(response.errorID, response.message);
            }
        }
        return answer;
    }

    private static void fail(int errorId, String message) throws ResponseThrowable {
        // These side effects run on the thread that delivers the answer, before any observer hears
        // the error.
        if (errorId == ERROR_LOGIN_EXPIRED) {
            SharedPreferencesTools.clearUserInfo(BaseApplication.INSTANCE);
            RxBus.getDefault().post(new LoginEvent(false));
        }
        // Thrown inside the map, this reaches onError as the same ResponseThrowable, which
        // BaseObserver passes on with its error id kept.
        throw new ResponseThrowable(message, errorId);
    }

    /**
     * RxJava 2's adapter (asynchronous calls), with each answer's state checked.
     */
    private static class StateCheckingCallAdapterFactory extends CallAdapter.Factory {
        private final RxJava2CallAdapterFactory rx = RxJava2CallAdapterFactory.createAsync();

        @Override
        public CallAdapter<?, ?> get(@NonNull Type returnType, @NonNull Annotation[] annotations, @NonNull Retrofit retrofit) {
            // Only Observable return types are handled; returning null lets Retrofit try the
            // factories after this one.
            if (getRawType(returnType) != Observable.class) return null;
            @SuppressWarnings("unchecked")
            CallAdapter<Object, Observable<Object>> adapter = (CallAdapter<Object, Observable<Object>>) rx.get(returnType, annotations, retrofit);
            return new CallAdapter<Object, Observable<Object>>() {
                @NonNull
                @Override
                public Type responseType() {
                    // The delegate's response type is reported so the body is converted to the
                    // Observable's element type.
                    return adapter.responseType();
                }

                @NonNull
                @Override
                public Observable<Object> adapt(@NonNull Call<Object> call) {
                    // map runs checkState on each answer; a throw ends the stream with that error.
                    return adapter.adapt(call).map(CgiApi::checkState);
                }
            };
        }
    }
}
