/*
 * Builds the query for the cloud back-end's news detail and subscribes the given observer to the
 * request.
 */
package cn.com.elrotor.mobile.xhnnews.detail.api;

import android.text.TextUtils;

import java.util.Map;

import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage;
import io.reactivex.Observer;

/**
 * A news' detail from the cloud back-end.
 */
public class JavaApiXhnCloudNewsDetail {
    public static void getNewsDetail(String id, String classId, String zt, Observer<NewsDetailPackage> observer, String from) {
        // The app-id parameters form the base map that the other parameters are added to.
        Map<String, String> map = ApixhncloudApi.getAppIdParams();
        // A null id, class id or from is sent as an empty string, while zt is left out when null
        // or empty.
        map.put("id", id == null ? "" : id);
        map.put("class_id", classId == null ? "" : classId);
        if (!TextUtils.isEmpty(zt)) map.put("zt", zt);
        map.put("from", from == null ? "" : from);
        ApixhncloudApi.INSTANCE.createService(XhnApiCloudNewsDetailApiInterface.class).getNewsDetail(map).subscribe(observer);
    }
}
