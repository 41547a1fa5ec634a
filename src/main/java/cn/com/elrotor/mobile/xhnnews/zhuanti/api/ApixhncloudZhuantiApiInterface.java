package cn.com.elrotor.mobile.xhnnews.zhuanti.api;

import cn.com.elrotor.mobile.xhnnews.zhuanti.bean.XhnCloudZhuantiPackage;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface ApixhncloudZhuantiApiInterface {
    @GET("api/news/zhuanti")
    Observable<XhnCloudZhuantiPackage> getZhuanti(@QueryMap Map<String, String> params);
}
