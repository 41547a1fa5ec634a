/*
 * Builds and sends the account requests of the login module, covering password, SMS and
 * third-party login, registration, password and nickname changes, avatar upload, logout, account
 * deletion and binding queries. Each static method starts from CgiApi.getVersionParams, adds its
 * own fields (often appid and the stored oauth_token), and then picks a backend. When
 * BaseApplication.sIsXinhunan is true it calls the bbsapi endpoint built by CgiApi; otherwise it
 * calls the matching endpoint on ApixhncloudApi.INSTANCE, both taken from LoginApiInterface.
 * Results reach the caller only through the observer that is passed in; nothing is returned and no
 * state is kept here.
 */
package cn.com.elrotor.loginutil.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.loginutil.bean.MobileVerifyPackage;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.loginutil.bean.UpdateAvatarBean;
import cn.com.elrotor.loginutil.bean.UserBindPackage;
import cn.com.elrotor.loginutil.bean.UserFindPwdPackage;
import cn.com.elrotor.loginutil.bean.UserInfoPackage;
import cn.com.elrotor.loginutil.bean.UserLoginOutPackage;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.bean.UserModifyNickNamePackage;
import cn.com.elrotor.loginutil.bean.UserModifyPwdPackage;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.MD5Tools;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.network.xhn.CgiApi;
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi;

import io.reactivex.Observer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Declares no fields, so every method reads the app id, the backend switch and the stored token
 * fresh from BaseApplication and the preferences each time it is called.
 */
@SuppressLint("CheckResult")
public class LoginApi {
    //设置用户头像
    public static void uploadAvatar(final File file, final BaseObserver<UpdateAvatarBean> subscriber) {
        // The shared version fields become ordinary text parts of the multipart body, alongside
        // the file, rather than form fields.
        Map<String, String> params = CgiApi.getVersionParams();
        //添加上传文件名
        params.put("FileName", file.getName());
        // The token is read from the stored user info with no login check, so calling this while
        // logged out sends whatever that lookup yields.
        params.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        params.put("appid", BaseApplication.sAppId);
        try {
            // The whole file is read into memory and sent as raw bytes. Any read failure lands in
            // the catch below: no request is sent and the observer gets the error.
            RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), CommonTools.readFileBytes(file));
            // Every map entry becomes its own text form-data part, and the file part is appended
            // after all of them, so the text parts come first in the body.
            List<MultipartBody.Part> parts = new ArrayList<>();
            for (String key : params.keySet()) {
                parts.add(MultipartBody.Part.createFormData(key, params.get(key)));
            }
            // The file travels under the part name "filename" with a fixed file name "avatar.png",
            // whatever its real name is. The real name is sent separately in the "FileName" text
            // field added above.
            parts.add(MultipartBody.Part.createFormData("filename", "avatar.png", fileBody));
            // Both branches take the same parts list; only the service and the endpoint path
            // differ.
            if (BaseApplication.sIsXinhunan) {
                CgiApi.createService(LoginApiInterface.class)
                        .uploadAvatarBbs(parts)
                        .subscribe(subscriber);
            } else {
                ApixhncloudApi.INSTANCE.createService(LoginApiInterface.class)
                        .uploadAvatarPost(parts)
                        .subscribe(subscriber);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The caller's observer is told about the failure directly, because no Observable was
            // subscribed that could report it.
            subscriber.onError(e);
        }
    }

    //重置密码
    public static void resetPasswordBySms(String mCodeStr, String mConfirmPass, String mPhoneNumber, final BaseObserver<UserFindPwdPackage> subscriber) {
        Map<String, String> params = CgiApi.getVersionParams();
        params.put("code", mCodeStr);
        params.put("password", mConfirmPass);
        params.put("phone", mPhoneNumber);
        // mt is always "0" here, matching the SMS type used by sendSmsCode, registerBySms and
        // deleteAccount, so the code is checked against the same kind of message.
        params.put("mt", "0");
        params.put("appid", BaseApplication.sAppId);
        if (BaseApplication.sIsXinhunan) {
            CgiApi.createService(LoginApiInterface.class)
                    .resetPasswordBySmsBbs(params)
                    .subscribe(subscriber);
        } else {
            ApixhncloudApi.INSTANCE.createService(LoginApiInterface.class)
                    .resetPasswordBySmsPost(params)
                    .subscribe(subscriber);
        }

    }

    //手机号登录&注册 获取短信验证码
    public static void sendSmsCode(String type, String mobileNumber, final BaseObserver<SMSCodePackage> subscriber) {
        Map<String, String> params = CgiApi.getVersionParams();
        params.put("type", type);
        params.put("phone", mobileNumber);
        params.put("appid", BaseApplication.sAppId);
        params.put("mt", "0");
        // Whole seconds since the epoch, for example 12345678 ms becomes "12345". getUserInfo and
        // getOauthBindInfo send milliseconds instead, so the units are not the same across
        // requests.
        Long time = System.currentTimeMillis() / 1000;
        params.put("time", time.toString());
        // This must run after type, phone, mt, appid and time are all in the map, because getSign
        // reads those five keys back out of it.
        params.put("sms_token", getSign(params));//sms_token由app端生成好传过去
        if (BaseApplication.sIsXinhunan) {
            CgiApi.createService(LoginApiInterface.class)
                    .sendSmsBbs(params)
                    .subscribe(subscriber);
        } else {
            ApixhncloudApi.INSTANCE.createService(LoginApiInterface.class)
                    .sendSms(params)
                    .subscribe(subscriber);
        }

    }

    /**
     * Signs a request in two MD5 passes over the five fields in a fixed order. Concatenation turns
     * any missing key into the text "null", so the values must already be present.
     */
    private static String getSign(Map<String, String> v) {
        /*
         * 按照以下规则拼接：type + "&" + phone + "&" + mt + "&" + appid + "&" + time
		 * 上述字符串使用md5(md5string+key)验证生成sms_token
		 */
        String sign = MD5Tools.getMD5StrFull(v.get("type") + "&" + v.get("phone") + "&" + v.get("mt") + "&" + v.get("appid") + "&" + v.get("time"));
        // The second pass hashes the first digest with the fixed key appended, which yields the
        // sms_token value.
        return MD5Tools.getMD5StrFull(sign + "YOUR_SMS_SIGN_KEY");

    }

    //获取用户信息
    public static void getUserInfo(final BaseObserver<UserInfoPackage> subscriber) {
        // When not logged in, the method returns before building a request, and the observer never
        // receives any callback, neither an error nor a completion.
        if (!SharedPreferencesTools.isLogin()) {
            return;
        }

        Map<String, String> params = CgiApi.getVersionParams();
        params.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        params.put("logintype", SharedPreferencesTools.getUserInfo("logintype"));
        params.put("appid", BaseApplication.sAppId);
        // Milliseconds, not the seconds used by sendSmsCode.
        params.put("time", System.currentTimeMillis() + "");
        if (BaseApplication.sIsXinhunan) {
            CgiApi.createService(LoginApiInterface.class)
                    .getUserInfoBbs(params)
                    .subscribe(subscriber);
        } else {
            ApixhncloudApi.INSTANCE.createService(LoginApiInterface.class)
                    .getUserInfoGet(params)
                    .subscribe(subscriber);
        }
    }

    //删除账户
    @SuppressLint("CheckResult")
    public static void deleteAccount(String mCodeStr, String mPhoneNumber, final BaseObserver<BaseBean> subscriber) {
        Map<String, String> params = CgiApi.getVersionParams();
        params.put("code", mCodeStr);//短信验证码
        params.put("phone", mPhoneNumber);
        params.put("mt", "0");
        params.put("appid", BaseApplication.sAppId);
        params.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        // The condition is inverted compared with the other methods, but the mapping is the same:
        // false goes to the cloud API and true to the bbsapi endpoint.
        if (!BaseApplication.sIsXinhunan) {
            ApixhncloudApi.INSTANCE.createService(LoginApiInterface.class)
                    .deleteAccount(params)
                    .subscribe(subscriber);
        } else {
            CgiApi.createService(LoginApiInterface.class)
                    .deleteUserBbs(params)
                    .subscribe(subscriber);
        }
    }

    //账号密码登录
    @SuppressLint("CheckResult")
    public static void loginWithPassword(String mobileNumber, String passwd, final BaseObserver<UserLoginPackage> subscriber) {

        Map<String, String> params = CgiApi.getVersionParams();
        params.put("username", mobileNumber);//注意username就是phone
        params.put("password", passwd);
        // The fixed values type "0" and logintype "1" mark this as an account-and-password login,
        // as opposed to the platform codes that loginWithOauth passes through.
        params.put("type", "0");//登录类型
        params.put("logintype", "1");//登录类型
        // The push registration id travels with the login, as it also does in registerBySms and
        // loginWithOauth.
        params.put("RegistrationID", SharedPreferencesTools.getPushDeviceToken());
        params.put("appid", BaseApplication.sAppId);
        // On the bbsapi side, password login goes to the loginWeixin endpoint,
        // bbsapi/wxhn_login.php.
        if (BaseApplication.sIsXinhunan) {
            CgiApi.createService(LoginApiInterface.class)
                    .loginWeixin(params)
                    .subscribe(subscriber);
        } else {
            ApixhncloudApi.INSTANCE.createService(LoginApiInterface.class)
                    .loginUser(params)
                    .subscribe(subscriber);
        }

    }

    //退出登录
    public static void logout(final BaseObserver<UserLoginOutPackage> subscriber) {
        // Only the token and the app id are sent, plus the version fields. Any local sign-out of
        // stored user info is left to the observer.
        Map<String, String> params = CgiApi.getVersionParams();
        params.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        params.put("appid", BaseApplication.sAppId);
        if (BaseApplication.sIsXinhunan) {
            CgiApi.createService(LoginApiInterface.class)
                    .logoutBbs(params)
                    .subscribe(subscriber);
        } else {
            ApixhncloudApi.INSTANCE.createService(LoginApiInterface.class)
                    .logoutUser(params)
                    .subscribe(subscriber);
        }
    }

    //修改密码
    public static void modifyPassword(String oldPassword, String newPassword, final BaseObserver<UserModifyPwdPackage> subscriber) {
        Map<String, String> params = CgiApi.getVersionParams();
        params.put("pwdold", oldPassword);
        params.put("pwdnew", newPassword);
        params.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        params.put("appid", BaseApplication.sAppId);
        if (BaseApplication.sIsXinhunan) {
            CgiApi.createService(LoginApiInterface.class)
                    .changePasswordBbs(params)
                    .subscribe(subscriber);
        } else {
            ApixhncloudApi.INSTANCE.createService(LoginApiInterface.class)
                    .setPassword(params)
                    .subscribe(subscriber);
        }
    }

    //修改昵称
    public static void modifyNickName(String nickName, final BaseObserver<UserModifyNickNamePackage> subscriber) {
        Map<String, String> params = CgiApi.getVersionParams();
        params.put("nickname", nickName);
		// The same nickname value is sent under both the nickname and the username keys, so either
		// key the endpoint reads carries it.
		params.put("username", nickName);
        params.put("oauth_token", SharedPreferencesTools.getUserInfo("oauth_token"));
        params.put("appid", BaseApplication.sAppId);
        if (BaseApplication.sIsXinhunan) {
            CgiApi.createService(LoginApiInterface.class)
                    .setUsernameBbs(params)
                    .subscribe(subscriber);
        } else {
            ApixhncloudApi.INSTANCE.createService(LoginApiInterface.class)
                    .setUsername(params)
                    .subscribe(subscriber);
        }
    }

    //手机号注册
    public static void registerBySms(String mCodeStr, String mConfirmPass, String mPhoneNumber, String invitation, final BaseObserver<UserLoginPackage> subscriber) {

        Map<String, String> params = CgiApi.getVersionParams();
        // This registration request carries no oauth_token, because the user has no session yet.
        // It does add the push id and the invitation code, which may be null.
        params.put("RegistrationID", SharedPreferencesTools.getPushDeviceToken());
        params.put("code", mCodeStr);//短信验证码
        params.put("password", mConfirmPass);//密码
        params.put("phone", mPhoneNumber);//手机号
        params.put("mt", "0");//短信类型
        params.put("invitation", invitation);//邀请码
        params.put("appid", BaseApplication.sAppId);
        if (BaseApplication.sIsXinhunan) {
            CgiApi.createService(LoginApiInterface.class)
                    .registerBySmsBbs(params)
                    .subscribe(subscriber);
        } else {
            ApixhncloudApi.INSTANCE.createService(LoginApiInterface.class)
                    .registerUser(params)
                    .subscribe(subscriber);
        }
    }

    /**
     * 第三方登录
     *
     * @param context            上下文
     * @param phone              手机号
     * @param code               验证码
     * @param uid                第三方平台用户信息：UID
     * @param screen_name        第三方平台用户信息：昵称
     * @param profile_image_url  第三方平台用户信息：头像
     * @param logintype          第三方平台类型
     * @param openid             openid
     * @param unionid            unionid
     * @param userLoginSubscribe 回调
     */
    public static void loginWithOauth(Context context, String phone, String code, String uid, String screen_name, String profile_image_url, String logintype, String
            openid, String unionid, Observer<UserLoginPackage> userLoginSubscribe) {
        Map<String, String> params = CgiApi.getVersionParams();
        params.put("uuid", Tools.getDeviceId());
        // Phone and code are added only when they are non-empty, so a plain third-party login
        // sends neither key. The remaining fields are always put, even when they are null.
        if (!TextUtils.isEmpty(phone)) {
            params.put("phone", phone);//手机号
        }
        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);//验证码
        }
        params.put("uid", uid);//平台用户信息：uid
        params.put("screen_name", screen_name);//平台用户信息：昵称
        params.put("profile_image_url", profile_image_url);//平台用户信息：头像
        params.put("logintype", logintype);//第三方平台类型
        params.put("RegistrationID", SharedPreferencesTools.getPushDeviceToken());
        params.put("appid", BaseApplication.sAppId);
        params.put("openid", openid);
        params.put("unionid", unionid);
        if (BaseApplication.sIsXinhunan) {
            CgiApi.createService(LoginApiInterface.class)
                    .loginThirdParty(params)
                    .subscribe(userLoginSubscribe);
        } else {
            ApixhncloudApi.INSTANCE.createService(LoginApiInterface.class)
                    .loginOauth(params)
                    .subscribe(userLoginSubscribe);
        }
    }


    /**
     * 第三方账号绑定
     *
     * @param uid         第三方平台用户信息：UID
     * @param screen_name 第三方平台用户信息：昵称
     * @param profile_url 第三方平台用户信息：头像
     * @param logintype   第三方平台类型
     * @param openid
     * @param unionid
     * @param subscriber  回调
     */
    public static void reportOauthUser(String uid, String screen_name, String profile_url, String logintype, String openid, String unionid, final BaseObserver<BaseBean>
            subscriber) {
        Map<String, String> params = CgiApi.getVersionParams();
        params.put("uid", uid);
        params.put("screen_name", screen_name);
        params.put("profile_image_url", profile_url);
        params.put("logintype", logintype);
        // The token is read directly from the "USERINFO" preferences file instead of through
        // SharedPreferencesTools, and a missing token is sent as an empty string.
        SharedPreferences preferences = BaseApplication.INSTANCE.getSharedPreferences("USERINFO", Context.MODE_PRIVATE);
        params.put("oauth_token", preferences.getString("oauth_token", ""));
        params.put("appid", BaseApplication.sAppId);
        params.put("openid", openid);
        params.put("unionid", unionid);
        if (BaseApplication.sIsXinhunan) {
            CgiApi.createService(LoginApiInterface.class)
                    .bindThirdPartyPort(params)
                    .subscribe(subscriber);
        } else {
            ApixhncloudApi.INSTANCE.createService(LoginApiInterface.class)
                    .bindOauth(params)
                    .subscribe(subscriber);
        }
    }

    /**
     * 第三方登录验证接口
     *
     * @param uid               第三方平台id
     * @param logintype         第三方平台类型
     * @param bindOauthSubscibe
     */
    public static void verifyOauthBind(String uid, String logintype, final BaseObserver<UserBindPackage> bindOauthSubscibe) {

        Map<String, String> params = CgiApi.getVersionParams();
        params.put("uid", uid);
        params.put("logintype", logintype);
        params.put("appid", BaseApplication.sAppId);
        if (BaseApplication.sIsXinhunan) {
            CgiApi.createService(LoginApiInterface.class)
                    .verifyThirdPartyBbs(params)
                    .subscribe(bindOauthSubscibe);
        } else {
            ApixhncloudApi.INSTANCE.createService(LoginApiInterface.class)
                    .verifyOauth(params)
                    .subscribe(bindOauthSubscibe);
        }

    }

    public static void getOauthBindInfo(final BaseObserver<UserBindPackage> oauthBindSubscibe) {
        Map<String, String> params = CgiApi.getVersionParams();
        SharedPreferences preferences = BaseApplication.INSTANCE.getSharedPreferences("USERINFO", Context.MODE_PRIVATE);
        params.put("oauth_token", preferences.getString("oauth_token", ""));
        params.put("appid", BaseApplication.sAppId);
        params.put("time", System.currentTimeMillis() + "");
        // check is fixed to "openid", which selects the lookup mode of the relation query. The
        // bbsapi route posts these fields as a form, while the cloud route sends them as GET query
        // parameters.
        params.put("check", "openid");
        if (BaseApplication.sIsXinhunan) {
            CgiApi.createService(LoginApiInterface.class)
                    .getThirdPartyRelation(params)
                    .subscribe(oauthBindSubscibe);
        } else {
            ApixhncloudApi.INSTANCE.createService(LoginApiInterface.class)
                    .getOauthBind(params)
                    .subscribe(oauthBindSubscibe);
        }

    }

    public static void verifyMobile(String mPhoneNumber, final BaseObserver<MobileVerifyPackage> subscriber) {
        Map<String, String> params = CgiApi.getVersionParams();
        params.put("phone", mPhoneNumber);
        // Only the phone and the version fields are sent, with no appid or token, so this check
        // can run before any login.
        if (!BaseApplication.sIsXinhunan) {
            ApixhncloudApi.INSTANCE.createService(LoginApiInterface.class)
                    .verifyMobileNumber(params)
                    .subscribe(subscriber);
        } else {
            CgiApi.createService(LoginApiInterface.class)
                    .verifyMobileBbs(params)
                    .subscribe(subscriber);
        }

    }
}
