/*
 * Login service registered at the route /user_service/login_util. Its static entry points let
 * screens log in with a password or a third-party platform, register, send SMS codes, bind a
 * phone, change or reset a password, log out or delete the account; helpers load the user's
 * avatar. Each entry point first stores the calling activity in a weak reference and usually shows
 * a shared loading popup. It then checks the activity's concrete type and passes the request to an
 * observer field of that activity. Third-party login runs in two steps: authListener receives
 * authorization, then thirdLoginCallback receives the account details and calls the social-login
 * model. A static initializer configures the Umeng platforms once, when the class loads.
 */
package cn.com.elrotor.loginutil;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.loginutil.activity.BandlePhone;
import cn.com.elrotor.loginutil.activity.FindPWFirstStep;
import cn.com.elrotor.loginutil.activity.FindPWSecondStep;
import cn.com.elrotor.loginutil.activity.LogOffActivity;
import cn.com.elrotor.loginutil.activity.LoginActivity;
import cn.com.elrotor.loginutil.activity.PasswordModifyActivity;
import cn.com.elrotor.loginutil.activity.RegisterActivity;
import cn.com.elrotor.loginutil.activity.UserManagementActivity;
import cn.com.elrotor.loginutil.activity.xhn.PersonalCenterFragment;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.model.SMSCodeModel;
import cn.com.elrotor.loginutil.model.UserSocialLoginModel;
import cn.com.elrotor.loginutil.setting.NewSettingActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.route.RouteServiceManager;
import cn.com.elrotor.mobile.base.util.GsonUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.util.Tools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.commondialog.CommonDialog;
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg;
import cn.com.elrotor.mobile.common.router.loginutil.LoginService;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.router.umeng.IUmengService;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.voc.xhn.social_sdk_library.ShareConfig;
import com.voc.xhn.social_sdk_library.ThirdLoginCallback;
import com.voc.xhn.social_sdk_library.UMengShareApplicationInitHandler;
import com.voc.xhn.social_sdk_library.UmengLogins;
import com.voc.xhn.social_sdk_library.UmengThirdLogins;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 登录的具体实现
 */
@Route(path = "/user_service/login_util")
public class LoginUtil implements LoginService {

    /**
     * Set only by init and read only by getNewsTopBg, so init must run before an avatar helper
     * takes a logged-out path that consults the stored top background.
     */
    private Context context;

    static {
        // 初始化umeng
        UMShareAPI.get(BaseApplication.INSTANCE);

        // Runs once, when the class is initialized, and needs BaseApplication.INSTANCE to be set
        // by then. Every key resource passes through UMengShareApplicationInitHandler.decode,
        // while the download URL is used as read.
        initPlatformConfig(
                UMengShareApplicationInitHandler.decode(BaseApplication.INSTANCE.getResources().getString(R.string.WX_APPID)),
                UMengShareApplicationInitHandler.decode(BaseApplication.INSTANCE.getResources().getString(R.string.WX_APPSECRET)),
                UMengShareApplicationInitHandler.decode(BaseApplication.INSTANCE.getResources().getString(R.string.SINA_APPID)),
                UMengShareApplicationInitHandler.decode(BaseApplication.INSTANCE.getResources()
                        .getString(R.string.SINA_APPSECRET)),
                "http://sns.whalecloud.com",
                UMengShareApplicationInitHandler.decode(BaseApplication.INSTANCE.getResources().getString(R.string.QQ_APPID)),
                UMengShareApplicationInitHandler.decode(BaseApplication.INSTANCE.getResources().getString(R.string.QQ_APPSECRET)),
                BaseApplication.INSTANCE.getResources().getString(R.string.DOWNLOAD_URL));
    }

    /**
     * Shared listener that loginWithThirdParty passes to UmengLogins.authorize. Cancel and error
     * close the popup and end the flow; completion leaves the popup open, because the login
     * continues.
     */
    public static UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Logcat.I("取消授权");
            MyToast.show("取消授权");
            dismissLoadingDialog();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // data is the map delivered by the SDK, logged as is.
            Logcat.I(data.toString());
            //授权成功后的强制执行登录
            UmengThirdLogins.fetchUserInfo(getCurrentActivity(), platform, thirdLoginCallback);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Logcat.I(t.toString());
            MyToast.show("授权失败！");
            dismissLoadingDialog();
        }

        //开始授权回调
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };


    /**
     * 第三方授权成功后获取账号信息的回调
     */
    private static ThirdLoginCallback thirdLoginCallback = new ThirdLoginCallback() {
        /**
         * 收到第三方返回数据，调用登录接口传递参数
         */
        @Override
        public void onLoginSuccess(String uid, String iconUrl, String name, String loginType, String openid, String unionid) {

            // Both uid and name are required. Without them the flow stops here and the
            // dialog is closed.
            if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(name)) {
                MyToast.show("获取第三方账号信息失败！");
                dismissLoadingDialog();
                return;
            }

            // If the current activity is neither LoginActivity nor RegisterActivity, nothing is
            // sent. A collected activity also falls through, since getCurrentActivity returns null
            // and instanceof is then false. In that case the popup shown by loginWithThirdParty is
            // not closed here.
            if (getCurrentActivity() instanceof LoginActivity) {
                // Empty phone and SMS code mark a plain social login; bindThirdPartyPhone calls
                // the same method with real values.
                new UserSocialLoginModel(getCurrentActivity()).loginSocial("", "", uid, name, iconUrl, loginType, openid, unionid, ((LoginActivity) getCurrentActivity()).loginObserver);
            } else if (getCurrentActivity() instanceof RegisterActivity) {
                new UserSocialLoginModel(getCurrentActivity()).loginSocial("", "", uid, name, iconUrl, loginType, openid, unionid, ((RegisterActivity) getCurrentActivity()).loginObserver);
            }
        }

        /**
         * 第三方登陆错误的回调方法
         */
        @Override
        public void onLoginError(String error) {
            // An empty error gives no toast, but the popup is still closed.
            if (!TextUtils.isEmpty(error)) {
                MyToast.show(error);
            }
            dismissLoadingDialog();
        }
    };


    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void customShare(Context context, Bundle bundle) {
        // The share service is looked up by route path on every call. If none is registered, the
        // share silently does nothing.
        IUmengService umengService = RouteServiceManager.provide(IUmengService.class,
                "/social_sdk_library/custom_share_service");
        if (umengService != null) {
            umengService.showCustomShare(context, bundle);
        }
    }

    /**
     * Only LoginActivity and RegisterActivity start authorization. For any other activity the call
     * only records it as current, with no popup and no request.
     */
    public static void loginWithThirdParty(Activity currentActivityRef, SHARE_MEDIA platform) {
        setCurrentActivity(currentActivityRef);
        if (getCurrentActivity() instanceof LoginActivity) {
            showLoadingDialog(R.string.login);
            UmengLogins.authorize(getCurrentActivity(),  platform, authListener);
        } else if (getCurrentActivity() instanceof RegisterActivity) {
            showLoadingDialog(R.string.login);
            UmengLogins.authorize(getCurrentActivity(), platform, authListener);
        }

    }

    /**
     * Unlike loginWithThirdParty, this shows no popup, checks no activity type and uses the
     * caller's listener, so the caller handles the whole result itself. It still replaces the
     * stored current activity.
     */
    public static void authorizeThirdParty(Activity currentActivityRef, SHARE_MEDIA platform, UMAuthListener authListener) {
        setCurrentActivity(currentActivityRef);
        UmengLogins.authorize(getCurrentActivity(),
                platform, authListener);
    }

    public static void bindThirdPartyPhone(Activity currentActivityRef, String tel, String smsCode, String uid, String screenName, String profileImageUrl, String loginType, String openId, String unionId) {
        setCurrentActivity(currentActivityRef);
        // The popup is shown before the type check. Only a BandlePhone caller sends the request,
        // through its loginObserver.
        showLoadingDialog(R.string.loading_hint);

        if (getCurrentActivity() instanceof BandlePhone) {
            new UserSocialLoginModel(getCurrentActivity()).loginSocial(tel, smsCode, uid, screenName, profileImageUrl, loginType, openId, unionId, ((BandlePhone) getCurrentActivity()).loginObserver);
        }
    }

    public static void sendSmsCode(Activity currentActivityRef, String tel, String smsType) {
        setCurrentActivity(currentActivityRef);
        showLoadingDialog(R.string.loading_hint);

        // The model is built for the current activity; the first matching activity type supplies
        // its smsCodeObserver. An activity of none of the five types sends nothing after the popup
        // is shown.
        SMSCodeModel model = new SMSCodeModel(getCurrentActivity());
        if (getCurrentActivity() instanceof BandlePhone)
            model.sendSmsCode(tel, smsType, ((BandlePhone) getCurrentActivity()).smsCodeObserver);
        else if (getCurrentActivity() instanceof FindPWFirstStep)
            model.sendSmsCode(tel, smsType, ((FindPWFirstStep) getCurrentActivity()).smsCodeObserver);
        else if (getCurrentActivity() instanceof FindPWSecondStep)
            model.sendSmsCode(tel, smsType, ((FindPWSecondStep) getCurrentActivity()).smsCodeObserver);
        else if (getCurrentActivity() instanceof LogOffActivity)
            model.sendSmsCode(tel, smsType, ((LogOffActivity) getCurrentActivity()).smsCodeObserver);
        else if (getCurrentActivity() instanceof RegisterActivity)
            model.sendSmsCode(tel, smsType, ((RegisterActivity) getCurrentActivity()).smsCodeObserver);
    }


    /**
     * Only UserManagementActivity and NewSettingActivity log out on the server, through their own
     * logoutObserver. From any other activity the logout is done locally, right away.
     */
    public static void logout(Activity currentActivityRef) {
        setCurrentActivity(currentActivityRef);
        showLoadingDialog(R.string.login_out);
        if (getCurrentActivity() instanceof UserManagementActivity) {
            LoginApi.logout(new BaseObserver<>(null, ((UserManagementActivity) getCurrentActivity()).logoutObserver));
        } else if (getCurrentActivity() instanceof NewSettingActivity) {
            LoginApi.logout(new BaseObserver<>(null, ((NewSettingActivity) getCurrentActivity()).logoutObserver));
        } else {
            // No request is pending in this branch, so the popup shown just above is closed at
            // once.
            dismissLoadingDialog();
            // Local logout clears the stored user info, then broadcasts LoginEvent(false) so
            // listeners treat the user as logged out.
            SharedPreferencesTools.clearUserInfo(currentActivityRef);
            RxBus.getDefault().post(new LoginEvent(false));
            // 退出登录后通知更新我的界面信息
            RxBus.getDefault().post(new UpdateInfoEvent(true));
            Monitor.getInstance().onEvent("activity_setting_outlogin");
            MyToast.show("成功退出登录...");
        }

    }

    /**
     * Only PasswordModifyActivity sends the change; the result goes to its modifyPasswordObserver.
     */
    public static void modifyPassword(Activity currentActivityRef, String oldPW, String password) {
        setCurrentActivity(currentActivityRef);
        showLoadingDialog(R.string.loading_hint);
        if (getCurrentActivity() instanceof PasswordModifyActivity)
            LoginApi.modifyPassword(oldPW, password, new BaseObserver<>(null, ((PasswordModifyActivity) getCurrentActivity()).modifyPasswordObserver));
    }


    public static void logOff(Activity currentActivityRef, String smsCode, String tel) {
        setCurrentActivity(currentActivityRef);
        showLoadingDialog(R.string.loading_hint);
        if (getCurrentActivity() instanceof LogOffActivity) {
            // The event is recorded as soon as the request is sent, before the server's answer
            // arrives.
            LoginApi.deleteAccount(smsCode, tel, new BaseObserver<>(null, ((LogOffActivity) getCurrentActivity()).logOffObserver));
            Monitor.getInstance().onEvent("activity_loginoff_ok");
        }
    }

    public static void resetPassword(Activity currentActivityRef, String tel, String password, String smsCode) {
        setCurrentActivity(currentActivityRef);
        showLoadingDialog(R.string.loading_hint);
        // Only FindPWSecondStep sends the reset.
        if (getCurrentActivity() instanceof FindPWSecondStep)
            if (getCurrentActivity() instanceof FindPWSecondStep)
                LoginApi.resetPasswordBySms(smsCode, password, tel, new BaseObserver<>(null, ((FindPWSecondStep) getCurrentActivity()).resetPasswordObserver));
    }

    public static void register(Activity currentActivityRef, String tel, String password, String invitation, String smsCode) {
        setCurrentActivity(currentActivityRef);
        showLoadingDialog(R.string.loading_hint);
        if (getCurrentActivity() instanceof RegisterActivity)
            LoginApi.registerBySms(smsCode, password, tel, invitation, new BaseObserver<>(null, ((RegisterActivity) getCurrentActivity()).registerObserver));
        // Recorded on every call, outside the type check, even when no request was sent.
        Monitor.getInstance().onEvent("activity_register_ok");
    }

    public static void login(Activity currentActivityRef, String tel, String password) {
        setCurrentActivity(currentActivityRef);
        showLoadingDialog(R.string.login);
        if (getCurrentActivity() instanceof LoginActivity)
            LoginApi.loginWithPassword(tel, password, new BaseObserver<>(null, ((LoginActivity) getCurrentActivity()).loginObserver));
        // Like the register event, recorded whether or not the caller was a LoginActivity.
        Monitor.getInstance().onEvent("activity_login_ok");
    }

    /**
     * 设置当前 ACTIVITY
     */
    public static void setCurrentActivity(Activity currentActivityRef) {
        // Each entry point overwrites this reference. Holding it weakly lets a finished activity
        // be garbage-collected, after which getCurrentActivity returns null.
        LoginUtil.currentActivityRef = new WeakReference<>(currentActivityRef);
    }

    /**
     * 取消加载对话框
     */
    public static void dismissLoadingDialog() {
        // Covers both a popup that was never created and one already collected.
        if (loadingViewRef != null && loadingViewRef.get() != null) {
            loadingViewRef.get().dismiss();
        }
    }

    /**
     * Calling this static method initializes the class, which runs the Umeng setup in the static
     * block if it has not run yet.
     */
    public static void noop() {
    }

    private static Activity getCurrentActivity() {
        // currentActivityRef is null until setCurrentActivity first runs, so calling this earlier
        // throws NullPointerException.
        return currentActivityRef.get();
    }

    private static WeakReference<Activity> currentActivityRef;
    /**
     * One popup is reused for as long as it stays reachable. It belongs to the activity that was
     * current when it was created.
     */
    private static WeakReference<LoadingPopupView> loadingViewRef;

    /**
     * 显示加载对话框
     *
     * @param resId 提示字符串
     */
    public static void showLoadingDialog(int resId) {
        // A new popup is built only when none is alive. Otherwise the existing one is shown again
        // with the text it was created with, so resId has no effect on later calls.
        if (loadingViewRef == null ||
                loadingViewRef.get() == null) {
            //设置不可点击背景
            loadingViewRef = new WeakReference<>(CommonDialog.Companion.createLoadingView(getCurrentActivity(), BaseApplication.INSTANCE.getString(resId), true));
        }
        loadingViewRef.get().show();
    }

    /**
     * All three platforms get the same file-provider authority, the package name plus
     * ".fileprovider". The download URL is kept in ShareConfig for share cards.
     */
    private static void initPlatformConfig(String wx, String wxSecret, String sina, String sinaSecret, String sinaUrl, String qq, String qqSecret, String card_download) {
        ShareConfig.downloadUrl = card_download;
        //微信
        PlatformConfig.setWeixin(wx, wxSecret);
        //微信图片分享
        PlatformConfig.setWXFileProvider(Tools.getPackageName() + ".fileprovider");
        // 新浪微博,
        PlatformConfig.setSinaWeibo(sina, sinaSecret, sinaUrl);
        //新浪图片和H5分享
        PlatformConfig.setSinaFileProvider(Tools.getPackageName() + ".fileprovider");
        //QQ
        PlatformConfig.setQQZone(qq, qqSecret);
        //QQ图片分享
        PlatformConfig.setQQFileProvider(Tools.getPackageName() + ".fileprovider");

        Tencent.setIsPermissionGranted(true);
    }

    @Override
    public Fragment getUserCenterFragment(Context context) {
        // A new fragment is returned on each call, with an empty arguments bundle.
        Fragment fragment = new PersonalCenterFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadUserHead(Context context, ImageView imageView, int defaultID, boolean fromActivity) {
        if (imageView == null)
            return;
        // When logged in, the stored "photo" URL is loaded. defaultID is used as both placeholder
        // and error image, and 0 is replaced by ic_user_head.
        if (SharedPreferencesTools.isLogin()) {
            String photoUrl = SharedPreferencesTools.getUserInfo("photo");
            if (defaultID == 0) {
                defaultID = R.mipmap.ic_user_head;
                CommonTools.loadAvatar(context, photoUrl, imageView, defaultID, defaultID);
            } else {
                CommonTools.loadAvatar(context, photoUrl, imageView, defaultID, defaultID);
            }
        } else {
            // When logged out, the stored top-background icon is tried only for activity callers.
            // Example: logged out, fromActivity false and defaultID 0 gives ic_user_head through
            // Glide.
            if (fromActivity) {
                NewsTopBg newsTopBg = getNewsTopBg();
                if (newsTopBg != null && !TextUtils.isEmpty(newsTopBg.iconHeadUser)) {
                    // The top-background icon goes through loadImage, not loadAvatar.
                    CommonTools.loadImage(context, newsTopBg.iconHeadUser, imageView, defaultID, defaultID);
                    return;
                }
            }
            if (defaultID == 0) {
                Glide.with(context).load(R.mipmap.ic_user_head).into(imageView);
            } else {
                Glide.with(context).load(defaultID).into(imageView);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadUserHeadWithTopBg(Context context, ImageView imageView, int defaultID, int avatarRes) {
        if (imageView == null)
            return;
        // The logged-in path is the same as in loadUserHead, with avatarRes in place of defaultID.
        if (SharedPreferencesTools.isLogin()) {
            String photoUrl = SharedPreferencesTools.getUserInfo("photo");
            if (avatarRes == 0) {
                avatarRes = R.mipmap.ic_user_head;
                CommonTools.loadAvatar(context, photoUrl, imageView, avatarRes, avatarRes);
            } else {
                CommonTools.loadAvatar(context, photoUrl, imageView, avatarRes, avatarRes);
            }
        } else {
            // Unlike loadUserHead, the top-background icon is tried on every call, and avatarRes serves
            // as the placeholder image id.
            NewsTopBg newsTopBg = getNewsTopBg();
            if (newsTopBg != null && !TextUtils.isEmpty(newsTopBg.iconHeadUser)) {
                CommonTools.loadAvatar(context, newsTopBg.iconHeadUser, imageView, avatarRes, avatarRes);
                return;
            }
            // Reached when no top-background icon is stored; 0 again falls back to ic_user_head.
            if (avatarRes == 0) {
                Glide.with(context).load(R.mipmap.ic_user_head).into(imageView);
            } else {
                Glide.with(context).load(avatarRes).into(imageView);
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadHeadIcon(Context context, ImageView imageView, String initIconPath) {
        if (imageView == null)
            return;
        // The whole method does nothing unless the has_head_icon boolean resource is true.
        if (context.getResources().getBoolean(R.bool.has_head_icon)) {
            if (SharedPreferencesTools.isLogin()) {
                String photoUrl = SharedPreferencesTools.getUserInfo("photo");
                int headicon = -1;
                CommonTools.loadAvatar(context, photoUrl, imageView, headicon, headicon);
            } else {
                // When logged out, the caller's initial icon path is loaded instead of the stored
                // photo.
                CommonTools.loadIcon(context, initIconPath, imageView);
            }
        }

    }

    /**
     * The personal-centre entry: the user's head on the colour; a tap while logged out opens the
     * login page.
     */
    @Override
    public void setupPersonalCenter(Context context, ImageView imageView, int backgroundColor, int defaultID) {
        if (imageView == null)
            return;
        imageView.setBackgroundColor(backgroundColor);
        // Passing false skips the top-background icon, so a logged-out user sees the default
        // image.
        loadUserHead(context, imageView, defaultID, false);
        // Login state is checked at tap time, not when the listener is set, so the entry follows
        // later logins and logouts; a tap while logged in does nothing.
        imageView.setOnClickListener(v -> {
            if (!SharedPreferencesTools.isLogin()) {
                ARouter.getInstance().build("/user/login").navigation();
            }
        });
    }

    /**
     * 获取顶部背景图
     *
     * @return
     */
    public NewsTopBg getNewsTopBg() {
        // When nothing is stored, a new NewsTopBg with isUsed true is returned. Otherwise the
        // stored JSON is parsed and isUsed comes from it, so callers still check the result for
        // null.
        NewsTopBg newsTopBg = new NewsTopBg();
        newsTopBg.isUsed = true;
        String newsBgJson = SharedPreferencesTools.getNewsTopbg(context);
        if (TextUtils.isEmpty(newsBgJson))
            return newsTopBg;
        else return GsonUtils.fromLocalJson(newsBgJson, NewsTopBg.class);
    }
}
