/*
 * Retrofit search of the TS site's Xiangwen posts: each map entry is sent as a query parameter,
 * and the answer is one result page.
 */
package cn.com.elrotor.mobile.xhnsearch.api;

import java.util.Map;

import cn.com.elrotor.mobile.xhnsearch.api.beans.XWSearchResultBean;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface TsSearchApiInterface {
    @GET("ts/api.php")
    Observable<XWSearchResultBean> searchTsNews(@QueryMap Map<String, String> options);
}
