/*
 * Static entry points for three search backends: each method fills a parameter map from its
 * backend client's base parameters, then adds the keyword and page. It builds a service from the
 * matching interface and subscribes the caller's observer, so the response and any error go
 * straight to that observer and nothing is returned. Paging differs by backend: the cloud searches
 * send offset + 1, while the news and ts searches send offset unchanged.
 */
package cn.com.elrotor.mobile.xhnsearch.api;

import android.text.TextUtils;

import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhn.TsApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnsearch.api.beans.WZPackage;
import cn.com.elrotor.mobile.xhnsearch.api.beans.XWSearchResultBean;

import io.reactivex.Observer;

import java.util.Map;

public final class SearchApi {

    /**
     * Private so the class is used only through its static methods.
     */
    private SearchApi() {
    }

    public static void searchNews(int offset, String word, BaseObserver<NewsListBean> observer) {
        Map<String, String> options = CgiApi.getVersionParams();
        options.put("action", "get_news_search");
        options.put("word", word);
        options.put("page", String.valueOf(offset));

        CgiApi.<SearchApiInterface>createService(SearchApiInterface.class)
                .getNewsSearch(options)
                .subscribe(observer);
    }

    /**
     * 官网云搜索
     *
     * @param offset   第n页
     * @param keywords 关键字
     */
    public static void searchXhnCloudByTime(int offset, String rtime, String keywords, Observer<WZPackage> observer) {
        Map<String, String> options = ApixhncloudApi.getAppIdParams();
        options.put("keyword", keywords);
        // The cloud service counts pages from one, so offset 0 is sent as "1" and offset 2 as "3".
        options.put("page", String.valueOf(offset + 1));
        // String.valueOf on a null rtime yields the text "null", so the key is put either way.
        options.put("rtime", String.valueOf(rtime));
        ApixhncloudApi.INSTANCE.<XhnCloudSearchApiInterface>createService(XhnCloudSearchApiInterface.class)
                .searchWzPackage(options)
                .subscribe(observer);

    }

    /**
     * ts站点搜索
     *
     * @param offset   第n页
     * @param keywords 关键字
     */
    public static void searchTsNews(int offset, String keywords, Observer<XWSearchResultBean> observer) {
        Map<String, String> options = TsApi.getCommonParams();
        options.put("op", "search");
        options.put("keyword", keywords);
        // Unlike the cloud calls, the page is sent as given, so offset 0 goes out as "0".
        options.put("page", String.valueOf(offset));

        TsApi.<TsSearchApiInterface>createService(TsSearchApiInterface.class)
                .searchTsNews(options)
                .subscribe(observer);
    }


    /**
     * 官网云搜索
     *
     * @param offset   第n页
     * @param keywords 关键字
     * @param startTime 开始时间
     * @param endTime 结束时间
     */
    public static void searchXhnCloudByTimeRange(int offset, String rtime, String keywords, String startTime, String endTime , Observer<NewsListBean> observer) {
        Map<String, String> options = ApixhncloudApi.getAppIdParams();
        options.put("keyword", keywords);
        options.put("page", String.valueOf(offset + 1));
        options.put("rtime", String.valueOf(rtime));
        // Both bounds must be non-empty for either to be sent: startTime "a" with an empty endTime
        // adds neither key, and the request then carries the same parameters as
        // searchXhnCloudByTime but goes to searchNewsList.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            options.put("sTime", startTime);
            options.put("eTime", endTime);
        }
        ApixhncloudApi.INSTANCE.<XhnCloudSearchApiInterface>createService(XhnCloudSearchApiInterface.class)
                .searchNewsList(options)
                .subscribe(observer);

    }
}
