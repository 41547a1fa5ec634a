/*
 * OkHttp interceptor that hands a successful business response to a globally registered callback,
 * for example for event tracking. It proceeds first, then peeks the body and parses it as
 * VocBaseResponse. The callback runs only for HTTP 200 when stateCode or oldStateCode is 1 and the
 * callback agrees to intercept. The response is returned unchanged.
 */
package cn.com.elrotor.composebase.network.interceptor;

import android.util.Log;

import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.base.util.GsonUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PointsInterceptor implements Interceptor {

    /**
     * Static, so one callback is shared by every PointsInterceptor instance. It stays null, and
     * nothing is delivered, until setCallback is called.
     */
    private static RequestCallback callback;

    public PointsInterceptor() {
    }

    public static void setCallback(RequestCallback callback) {
        PointsInterceptor.callback = callback;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

         //Response为链接返回数据，即接口返回数据
        String responseBody = response.peekBody(Long.MAX_VALUE).string();
        // A body that is not VocBaseResponse JSON gives null here and skips the callback.
        VocBaseResponse baseResponse = GsonUtils.fromJson(responseBody, VocBaseResponse.class);
        // The callback runs only for a 200 response whose body has stateCode or oldStateCode equal to 1.
        // It also needs a callback to be set that asks to intercept.
        if( response.code()==200){
               if( baseResponse!=null  && (baseResponse.stateCode==1||baseResponse.oldStateCode==1)){
                 if(callback!=null&&callback.shouldIntercept()&&response.isSuccessful()){
                     //可以投递埋点
                      response.peekBody(Long.MAX_VALUE);
                        Log.i("point_intercept", "1、intercept ");
                        try{
                            Log.i("point_intercept", "2、url:"+ response.request().url().toString() + "_responseBody" + responseBody);
                            // Only the request is handed over, not the body. An exception from the
                            // callback is logged and swallowed so the response still reaches the
                            // caller.
                            callback.onIntercept(response.request());
                        }catch(Exception ex){
                            //请求拦截异常捕捉
                            Log.e("point_intercept", "3、url:"+ response.request().url().toString());
                            ex.printStackTrace();
                        }
                 }
               }
        }
        return response;
    }

    /**
     * shouldIntercept is asked on each qualifying response before onIntercept, so the callback can
     * switch delivery on and off at runtime.
     */
    public interface RequestCallback {

        void onIntercept(Request request);
        boolean shouldIntercept();
    }
}
