package cn.com.elrotor.mobile.common.basicdata.welcome;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeAdsBean;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The launch ads: preload() fetches the app's current list, which is kept for the next launch.
 */
public class WelcomeInstance {
    public static final String WELCOME_ADS_PREF_KEY = "welcome_ads_pref_key";

    public interface WelcomeApiInterface {
        @GET("v4/app/welcome")
        Observable<WelcomeAdsBean> fetchWelcomeAds(@Query("appid") String appId);
    }

    /**
     * A failed request keeps the list loaded before.
     */
    public static void preload() {
        XhnRmtApi.INSTANCE.createService(WelcomeApiInterface.class)
                .fetchWelcomeAds(BaseApplication.sAppId)
                .subscribe(new BaseObserver<>(null, new MvvmNetworkObserver<WelcomeAdsBean>() {
                    @Override
                    public void onSuccess(WelcomeAdsBean bean, boolean fromCache) {
                        if (bean.data != null) {
                            SharedPreferencesTools.setCommonDataString(WELCOME_ADS_PREF_KEY, GsonUtils.toJson(bean.data));
                        }
                    }

                    @Override
                    public void onFailure(ResponseThrowable e) {
                        Logcat.D("WelcomeInstance", "preload failed: " + e.getMessage());
                    }
                }));
    }
}
