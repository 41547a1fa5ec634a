/*
 * Runs a paged Xiangwen keyword search through SearchApi.searchTsNews and turns each result item
 * into an XW_list for the listener. A body with statecode 1 yields a list, which may be empty. A
 * null body or any other statecode ends the call with no callback at all, while transport failures
 * go straight to onFailure. No state is kept between calls.
 */
package cn.com.elrotor.mobile.xhnsearch.model;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.common.beans.xiangwen.XW_list;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.xhnsearch.api.SearchApi;
import cn.com.elrotor.mobile.xhnsearch.api.beans.XWSearchResultBean;

import java.util.ArrayList;
import java.util.List;

public class XWSearchModel extends BaseModel {

    public void searchXiangwen(int page, String keyword, MvvmNetworkObserver listener){
        SearchApi.searchTsNews(page, keyword, new BaseObserver<>(null, new MvvmNetworkObserver<XWSearchResultBean>() {
            @Override
            public void onSuccess(XWSearchResultBean xwSearchResultBean, boolean isFromCache) {
                // Unlike the failure path, a rejected body is dropped silently, so the caller gets
                // neither onSuccess nor onFailure.
                if (xwSearchResultBean==null||xwSearchResultBean.statecode!=1)return;
                List<XW_list> xwList = new ArrayList<>();
                for (XWSearchResultBean.Value item : xwSearchResultBean.value) {
                    XW_list xw_list=new XW_list();
                    xw_list.setId(item.id);
                    xw_list.setTitle(item.title);
                    xw_list.setUrl(item.url);
                    xw_list.setContent(item.content);
                    xw_list.setStatus(item.status);
                    xw_list.setAddTime(item.addTime);
                    // The share link reuses the item's own url, so both fields hold the same
                    // value.
                    xw_list.setShareUrl(item.url);
                    // image urls joined with commas
                    String imageUrls="";
                    if (item.images!=null  &&  item.images.size()>0){
                        for (int i=0;i<item.images.size();i++){
                            imageUrls+=item.images.get(i).url;
                            // A comma follows every url except the last, so there is no trailing
                            // separator.
                            if(i<item.images.size()-1)
                                imageUrls+=",";
                        }
                    }
                    xw_list.setPics(imageUrls);
                    xw_list.setTypeName(item.typeName);
                    xw_list.setAreaName(item.areaName);

                    xw_list.setReplyTime(item.replyTime);
                    xw_list.setReplyContent(item.replyContent);
                    xwList.add(xw_list);
                }
                if (listener!=null)
                    listener.onSuccess(xwList,false);
            }

            @Override
            public void onFailure(ResponseThrowable throwable) {
                if (null!=listener)
                    listener.onFailure(throwable);
            }
        }));
    }
}
