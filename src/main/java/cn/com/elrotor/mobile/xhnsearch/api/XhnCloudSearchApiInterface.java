/*
 * Two Retrofit searches of the cloud back-end, one for wenzheng questions and one for news. Both
 * send the caller's map entries as query parameters.
 */
package cn.com.elrotor.mobile.xhnsearch.api;

import java.util.Map;

import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.xhnsearch.api.beans.WZPackage;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface XhnCloudSearchApiInterface {
    @GET("api/search/wenzheng")
    Observable<WZPackage> searchWzPackage(@QueryMap Map<String, String> options);

    @GET("api/search/news")
    Observable<NewsListBean> searchNewsList(@QueryMap Map<String, String> options);
}
