/*
 * Asks the points server to award points for one action type, then reacts to the result code. It
 * checks local state first, then sends an asynchronous request. The success callback may show the
 * award popup, may clear an expired login, and may mark today's login award as done. Only the
 * login type is limited to once a day, and the flag that does this is written only from the
 * success callback.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig;

import android.util.Log;
import android.widget.Toast;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.api.UserGrowApiInterface;
import cn.com.elrotor.mobile.common.api.beans.PointsResponseData;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.usergrow.views.PointGetToast;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.TuiGuangApi;

public class PointsApiUtil {
    public static void requestPoints(final String pointType) {
        Log.i("point_api", "1、requestPointApi " + pointType);
        // Returns without any request when points are turned off or no user is logged in.
        if (!AppInfoManager.INSTANCE.isPointsEnabled() || !SharedPreferencesTools.isLogin()) {
            return;
        }
        // Only the login type gets the once-per-day check; any other type is sent every time it is
        // requested.
        boolean isLoginPoints = AppPointsInfo.TYPE_LOGIN.equals(pointType);
        if (isLoginPoints && SharedPreferencesTools.isTodayLoginPointsComplete()) {
            return;
        }
        // The call passes the version "v2", the stored user token, the app id from resources and
        // the action type.
        TuiGuangApi.INSTANCE.createService(UserGrowApiInterface.class).addPoints("v2", SharedPreferencesTools.getUserInfo("oauth_token"),
                BaseApplication.INSTANCE.getResources().getString(R.string.appid), pointType)
                .subscribe(new BaseObserver(null, new MvvmNetworkObserver<PointsResponseData>() {
                    @Override
                    public void onSuccess(PointsResponseData result, boolean isFromCache) {
                        Log.i("point_api", "2、requestPointApi " + pointType);

                        // The popup needs code 1 and a non-null rule; any other result is only
                        // logged as JSON.
                        if (result != null && result.data != null && result.code == 1) {
                            PointsResponseData.PointsRule rule = result.data;
                            PointGetToast.show(rule.message, rule.points);
                        } else {
                            Log.i("point_api", "3、requestPointApi " + (result !=
                                    null ? GsonUtils.toJson(result) : "Data is null"));
                        }
                        // This check runs apart from the one above, so code 20004 clears the
                        // stored user, posts both events and shows the expired-login toast.
                        if (result!=null&&result.code== 20004) {
                            //登录过期
                            SharedPreferencesTools.clearUserInfo(BaseApplication.INSTANCE);
                            RxBus.getInstance().post(new UpdateInfoEvent(true));
                            Toast.makeText(BaseApplication.INSTANCE,R.string.login_expired,Toast.LENGTH_LONG).show();
                            RxBus.getInstance().post(new LoginEvent(false));
                        }
                        // Codes 1 and 80001 both set today's flag, so later login calls stop at
                        // the daily check; any other code leaves it unset, so the next login call
                        // sends again.
                        if (isLoginPoints && result != null && (result.code == 1 || result
                                .code == 80001)) {
                            SharedPreferencesTools.setTodayLoginPointsComplete();
                        }
                    }

                    @Override
                    public void onFailure(ResponseThrowable responseThrowable) {
                        // A network failure is only logged, and the daily login flag stays unset.
                        Log.i("point_api", "4、requestPointApi " + responseThrowable.getCause() + ":" + responseThrowable.getMessage());
                        responseThrowable.printStackTrace();
                    }
                }));
    }




}
