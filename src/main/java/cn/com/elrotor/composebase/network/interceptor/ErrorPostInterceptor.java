/*
 * OkHttp interceptor that times each call and reports failed API calls to an error-report service
 * loaded through VocServiceLoader. A call is reported when the HTTP status is not successful, when
 * a successful body parses with both stateCode and oldStateCode different from 1, or when the
 * chain throws. The response or exception is always passed on unchanged.
 */
package cn.com.elrotor.composebase.network.interceptor;

import android.util.Log;

import cn.com.elrotor.composebase.autoservice.VocServiceLoader;
import cn.com.elrotor.composebase.network.beans.VocBaseResponse;
import cn.com.elrotor.mobile.base.util.GsonUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ErrorPostInterceptor implements Interceptor {

    private static final String TAG = "PointsInterceptor"; // 日志TAG
    private IApiErrorReportService errorReportService;

    public ErrorPostInterceptor() {
        errorReportService = VocServiceLoader.load(IApiErrorReportService.class);
    }

    /**
     * Any exception from the report service is swallowed, so reporting can never change the result
     * of the request.
     */
    private void reportError(Request request, String responseBody) {
        try {
            errorReportService.reportApiError(request.url().toString(), request.url().query(), request.headers(), responseBody);
        } catch (Exception e) {
            // 上报失败时忽略，不影响请求
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 请求开始时间
        long requestTime = System.currentTimeMillis();
        String responseBody = null;
        try {
            Response response = chain.proceed(chain.request());
            long time = System.currentTimeMillis() - requestTime;
            Log.d(TAG, "requestTime=" + time);
            // 读取body
            responseBody = response.peekBody(Long.MAX_VALUE).string();
            VocBaseResponse baseResponse = GsonUtils.fromJson(responseBody, VocBaseResponse.class);
            // 请求成功但两个状态值都不为1时上报，请求失败时直接上报
            if (response.isSuccessful()) {
                // A body that GsonUtils cannot map yields null and is not reported. A body with
                // stateCode 0 and oldStateCode 1 passes, because either code equal to 1 counts as
                // success.
                if (baseResponse != null && baseResponse.stateCode != 1 && baseResponse.oldStateCode != 1) {
                    reportError(chain.request(), responseBody);
                }
            } else {
                reportError(chain.request(), responseBody);
            }

            return response;

        } catch (Exception e) {
            // 兜底-请求过程中出现异常时上报
            reportError(chain.request(), responseBody);
            // Rethrowing keeps the failure visible to the caller after it has been reported.
            throw e;
        }
    }
}
