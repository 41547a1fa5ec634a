/*
 * Signs in with a social (OAuth) account through LoginApi.loginWithOauth and forwards the result
 * to the caller's observer. On error codes 20002 and 20003 it first opens the route that binds a
 * phone number, carrying the social identity along, and then passes on the error. The two static
 * helpers write the login response into the USERINFO preferences under the same keys. One reads
 * the top-level fields of the response; the other reads the fields of the nested data object.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;

import com.alibaba.android.arouter.launcher.ARouter;

public class UserSocialLoginModel extends BaseModel {

    public UserSocialLoginModel(Context context) {
        this.context = context;
    }

    public static void saveUserInfo(UserLoginPackage response) {
        // commit writes to disk synchronously on the calling thread, so the values can be read
        // back as soon as this returns. logintype is always stored as "1", whatever the login
        // method was.
        SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences("USERINFO",Context.MODE_PRIVATE).edit();
        editor.putString("uid", response.uid);
        editor.putString("nickname", response.username);
        editor.putString("uname", response.uname);
        editor.putString("oauth_token", response.auth);
        editor.putString("mobile", response.mobile);
        editor.putString("photo", response.photo);
        editor.putString("dateline", String.valueOf(response.dateline));
        editor.putString("logintype", "1");
        editor.commit();
    }

    public static void saveNestedUserInfo(UserLoginPackage response) {
        SharedPreferences.Editor editor = BaseApplication.INSTANCE.getSharedPreferences("USERINFO",Context.MODE_PRIVATE).edit();
        // Reads every value from response.data, so that object must not be null. Otherwise the
        // keys and values match saveUserInfo.
        editor.putString("uid", response.data.uid);
        editor.putString("nickname", response.data.username);
        editor.putString("uname", response.data.uname);
        editor.putString("oauth_token", response.data.auth);
        editor.putString("mobile", response.data.mobile);
        editor.putString("photo", response.data.photo);
        editor.putString("dateline", String.valueOf(response.data.dateline));
        editor.putString("logintype", "1");
        editor.commit();
    }

    public void loginSocial(String phone, String code, String uid, String screenName, String profileImageUrl, String loginType, String openId, String unionId, MvvmNetworkObserver<UserLoginPackage> observer) {
        // The anonymous observer stands between the API and the caller, so failures can be handled
        // here before the caller sees them.
        LoginApi.loginWithOauth(context,phone,code,uid,screenName,profileImageUrl,loginType,openId,unionId, new BaseObserver<>(null,new MvvmNetworkObserver<UserLoginPackage>() {
            @Override
            public void onSuccess(UserLoginPackage response, boolean fromCache) {
                // Success is forwarded with the response as received; nothing is saved here, so
                // the caller must store it if needed.
                observer.onSuccess(response,fromCache);
            }

            @Override
            public void onFailure(ResponseThrowable e) {
                // 返回未绑定相关的错误码时，跳转至绑定手机号页面
                if (e.code == 20003 || e.code == 20002) {
                    // The extras repeat the social identity given to this method, so the
                    // phone-binding screen can resend it. Navigation happens before onFailure, and
                    // the caller still receives the error afterwards.
                    ARouter.getInstance().build("/user/bandlephone")
                            .withString("uid", uid).withString("screen_name", screenName).withString("profile_image_url", profileImageUrl)
                            .withString("logintype", loginType).withString("openid", openId).withString("unionid", unionId).navigation();
                }
                observer.onFailure(e);
            }
        }));
    }
}
