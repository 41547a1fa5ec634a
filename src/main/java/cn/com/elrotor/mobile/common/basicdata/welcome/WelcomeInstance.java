package cn.com.elrotor.mobile.common.basicdata.welcome;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeAdsBean;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.WelcomeAdsBean.WelcomeAd;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The launch ads: preload() fetches the app's current list, which is kept for the next launch.
 */
public class WelcomeInstance {
    public static final String WELCOME_ADS_PREF_KEY = "welcome_ads_pref_key";
    private static WelcomeInstance instance;
    /**
     * Screens of 2:1 and longer give the ad image the long proportion (1080 x 2010), others the
     * short one (1080 x 1655); the bottom logo takes the rest of the height.
     */
    public static boolean useLongImageRatio;

    /**
     * @param context may be null (a fragment not attached yet): the screen is then the app's
     */
    public static synchronized WelcomeInstance getInstance(Context context) {
        if (instance == null) {
            instance = new WelcomeInstance();
        }
        DisplayMetrics metrics = (context != null ? context : BaseApplication.INSTANCE).getResources().getDisplayMetrics();
        useLongImageRatio = metrics.heightPixels >= metrics.widthPixels * 2;
        return instance;
    }

    /**
     * The ads kept by the last preload; none before the first one.
     */
    public List<WelcomeAd> getWelcomeAds() {
        WelcomeAd[] ads = GsonUtils.fromJson(SharedPreferencesTools.getCommonDataString(WELCOME_ADS_PREF_KEY, ""), WelcomeAd[].class);
        return ads != null ? Arrays.asList(ads) : new ArrayList<>();
    }

    /**
     * Counts an ad as seen (an impression in the statistics).
     */
    public static void onAdShown(WelcomeAd ad) {
        Monitor.getInstance().onEventWithParams("welcome_show", Monitor.createParams(new Pair<>("url", ad.url)));
    }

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
