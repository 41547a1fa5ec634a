/*
 * Searches news by keyword along one of two server paths, picked on each call by
 * BaseApplication.sIsXinhunan, and hands parsed News_list results to an optional listener. The
 * first path sends only page and keyword and parses data.value. The other path also sends the
 * stored lastTime, columnId and categoryId and parses data.data. Both ids stay null until
 * setColumnIds is called. In both paths a null body or a statecode other than 1 returns silently,
 * with no callback.
 */
package cn.com.elrotor.mobile.xhnsearch.model;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.beans.NewsListBean;
import cn.com.elrotor.mobile.common.db.tables.News_list;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.xhnsearch.api.SearchApi;

public class XhnSearchModel {
    /**
     * Time anchor for the cloud path; it stays null until a page-0 search on that path succeeds
     * with a listener attached.
     */
    private String lastTime;
    private String columnId;
    private String categoryId;

    public void searchNews(int page, String keyword, MvvmNetworkObserver listener){
        // The flag is read on every call, so changing it between pages changes which API the later
        // pages hit.
        if(BaseApplication.sIsXinhunan){
            SearchApi.searchNews(page, keyword, new BaseObserver<>(null, new MvvmNetworkObserver<NewsListBean>() {
                @Override
                public void onSuccess(NewsListBean newsListBean, boolean isFromCache) {
                    if (newsListBean==null||newsListBean.statecode!=1)
                        return;
                    if (null!=listener)
                        listener.onSuccess(News_list.parseNewsList(newsListBean.data.value, null, false),false);

                }

                @Override
                public void onFailure(ResponseThrowable throwable) {
                    if (null!=listener)
                        listener.onFailure(throwable);
                }
            }));
        } else {
            // lastTime, columnId and categoryId are read when the request is built, so a
            // setColumnIds call made afterwards affects only later searches.
            SearchApi.searchXhnCloudByTimeRange(page, lastTime, keyword, columnId, categoryId, new BaseObserver<>(null, new MvvmNetworkObserver<NewsListBean>() {
                @Override
                public void onSuccess(NewsListBean newsListBean, boolean isFromCache) {
                    if (newsListBean == null || newsListBean.statecode != 1)
                        return;
                    if (null != listener) {
                        // lastTime is stored only from the first page's response (page 0), and only
                        // when a listener is present. Other pages reuse the stored value.
                        if (page == 0)
                            lastTime = newsListBean.data.lasttime;
                        listener.onSuccess(News_list.parseNewsList(newsListBean.data.data, null, false), false);

                    }
                }

                @Override
                public void onFailure(ResponseThrowable throwable) {
                    if (null!=listener)
                        listener.onFailure(throwable);
                }
            }));
        }
    }

    /**
     * Replaces both filter ids together; a null is stored as it is, the same as the unset state.
     */
    public void setColumnIds(String columnId,String categoryId){
        this.columnId=columnId;
        this.categoryId=categoryId;
    }
}
