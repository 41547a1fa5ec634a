package cn.com.elrotor.composebase.network.interceptor;

/**
 * Reports a failed API call; found through ServiceLoader by ErrorPostInterceptor.
 */
public interface IApiErrorReportService {
    /**
     * @param requestParams the query of the request url
     * @param requestHeader the request's okhttp3.Headers
     */
    void reportApiError(String url, Object requestParams, Object requestHeader, Object response);
}
