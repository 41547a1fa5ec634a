/*
 * Builds the request parameters from the app-id set plus the banner id as classid and from, then
 * subscribes the caller's observer to the Zhuanti request stream.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti.api;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.zhuanti.bean.XhnCloudZhuantiPackage;

import io.reactivex.Observable;
import io.reactivex.Observer;

import java.util.Map;

public class ZhuantiApi {
    public static void requestZhuanti(String banner_id, Observer<BaseBean> callback,String from) {
        Map<String, String> params = ApixhncloudApi.getAppIdParams();
        params.put("classid",banner_id);
        params.put("from",from);
        Observable<XhnCloudZhuantiPackage> observable = ApixhncloudApi.INSTANCE.createService(ApixhncloudZhuantiApiInterface.class).getZhuanti(params);
        // When createService yields no observable, nothing is subscribed and this call never
        // notifies the callback.
        if(observable != null)
        {
            observable.subscribe(callback);
        }
    }
}
