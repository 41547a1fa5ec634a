/*
 * Runs a paged Wenzheng keyword search through SearchApi.searchXhnCloudByTime and passes the
 * outcome to an optional listener. The lastTime field links the pages: it is null until a page-0
 * response arrives, and after that each later page sends the value that page 0 stored.
 */
package cn.com.elrotor.mobile.xhnsearch.model;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.xhnsearch.api.SearchApi;
import cn.com.elrotor.mobile.xhnsearch.api.beans.WZPackage;

public class WenzhengSearchModel extends BaseModel {

    /**
     * Time anchor from the most recent successful page-0 response; it is sent with every request
     * and is null before the first one.
     */
    private String lastTime;

    public void searchWenzheng(int page, String keyword, MvvmNetworkObserver listener) {
        SearchApi.searchXhnCloudByTime(page, lastTime, keyword, new BaseObserver<>(null, new MvvmNetworkObserver<WZPackage>() {
            @Override
            public void onSuccess(WZPackage wzp, boolean isFromCache) {
                // A null body or a statecode other than 1 reaches the listener as a failure.
                if (wzp==null||wzp.statecode!=1) {
                    if (null!=listener)
                        listener.onFailure(new ResponseThrowable(wzp==null?null:wzp.message, ResponseThrowable.UNKNOWN));
                    return;
                }
                // Only page 0 replaces the anchor, so page 2, for example, reuses whatever the
                // last page 0 stored.
                if (page==0)
                    lastTime=wzp.data.lasttime;
                if (null!=listener)
                       listener.onSuccess(wzp.data.getData(),false);
            }

            @Override
            public void onFailure(ResponseThrowable throwable) {
                if (null!=listener)
                    listener.onFailure(throwable);
            }
        }));
    }
}
