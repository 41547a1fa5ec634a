/*
 * Retrofit news search: each entry of the caller's map is sent as a query parameter, and the
 * answer is parsed as a news list.
 */
package cn.com.elrotor.mobile.xhnsearch.api;

import java.util.Map;

import cn.com.elrotor.mobile.common.beans.NewsListBean;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface SearchApiInterface {
    @GET("api/search.php")
    Observable<NewsListBean> getNewsSearch(@QueryMap Map<String, String> options);
}
