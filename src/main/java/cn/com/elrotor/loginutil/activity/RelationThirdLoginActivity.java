/*
 * Lets a signed-in user link WeChat, Weibo or QQ accounts and shows each link's status. A tap on a
 * platform row starts Umeng authorization. On success the platform profile is fetched and the
 * server is asked whether that uid is already bound, which leads to a confirm dialog or to a
 * direct bind. After a bind succeeds, the bind summary is fetched again, its qq, wechat and sina
 * values are written to the USERINFO preferences, and refreshBindStatus redraws the three labels
 * from stored user info.
 */
package cn.com.elrotor.loginutil.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.WindowFlagConfig;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.UserBindInfo;
import cn.com.elrotor.loginutil.bean.UserBindPackage;
import cn.com.elrotor.loginutil.model.UserBindModel;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils;
import cn.com.elrotor.mobile.base.util.Logcat;
import cn.com.elrotor.mobile.base.widget.FontTextView;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.base.widget.commondialog.CommonDialog;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;
import cn.com.elrotor.mobile.wxhn.statistical.Monitor;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.voc.xhn.social_sdk_library.ThirdLoginCallback;
import com.voc.xhn.social_sdk_library.UmengThirdLogins;

import java.util.Map;

/**
 * description ：社交帐号关联
 *
 */
@Route(path = "/user/third_login")
public class RelationThirdLoginActivity extends BaseSlideBackActivity implements View.OnClickListener {

    private ImageView wxIcon, wbIcon, qqIcon;
    private TextView wxStatusText, wbStatusText, qqStatusText;
    /**
     * Tappable platform rows. onClick picks the platform by the row's id, and a resource boolean
     * decides whether each row is shown.
     */
    private RelativeLayout wxLayout, wbLayout, qqLayout;
    public ImageView backButton;//回退按钮
    public ImageButton rightButton;
    public FontTextView titleView;
    /**
     * Sends the actual bind request. It is created in onCreate before any row can be tapped and is
     * shared by the direct-bind and confirmed-rebind paths.
     */
    private UserBindModel bindModel;

    /**
     * Receives the outcome of LoginUtil.authorizeThirdParty, with one new instance per tap. Start
     * and cancel do nothing, so a cancelled authorization leaves the screen unchanged.
     */
    public class umAuthListener implements UMAuthListener {

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Logcat.info(data.toString());
            // The auth map is only logged; the profile fetch is what supplies uid, name, avatar,
            // openid and unionid to thirdLoginCallback.
            UmengThirdLogins.fetchUserInfo(RelationThirdLoginActivity.this, platform, new thirdLoginCallback());
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Logcat.info(t.toString());
            MyToast.show(t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    }

    /**
     * Only uid and loginType are sent to the check. All six values are kept in a UserBindInfo so the
     * later bind call can use them without re-authorizing.
     */
    private void checkBindThirdparty(String uid, String name, String iconUrl, String loginType, String openid, String unionid) {
        UserBindInfo uBindInfo = new UserBindInfo();
        uBindInfo.setUid(uid);
        uBindInfo.setName(name);
        uBindInfo.setIconUrl(iconUrl);
        uBindInfo.setLoginType(loginType);
        uBindInfo.setOpenid(openid);
        uBindInfo.setUnionid(unionid);
        // The observer gets a null first argument and forwards the reply to a callback holding
        // uBindInfo, so the reply stays paired with the profile it checked.
        BaseObserver<UserBindPackage> observer = new BaseObserver<>(null, new checkBindThirdpartyCallbackInterface(uBindInfo));
        LoginApi.verifyOauthBind(uid, loginType, observer);

    }

    /**
     * Decides between binding at once and asking first. The server can report an existing bind as
     * isBind == 1 in a successful reply or as error code 1000, and both open the same confirm
     * dialog. A missing entity or data counts as not bound.
     */
    public class checkBindThirdpartyCallbackInterface implements MvvmNetworkObserver<UserBindPackage> {

        UserBindInfo bindInfo;

        public checkBindThirdpartyCallbackInterface(UserBindInfo bindInfo) {
            this.bindInfo = bindInfo;
        }

        @Override
        public void onSuccess(UserBindPackage entity, boolean fromCache) {
            //返回已绑定，弹框确认是否要绑定到当前账号
            if (entity != null && entity.data != null && entity.data.getIsBind() == 1)
                showRebindConfirm(entity.message, bindInfo);
            else
                bindModel.bindUser(bindInfo.getUid(), bindInfo.getName(), bindInfo.getIconUrl(),
                        bindInfo.getLoginType(), bindInfo.getOpenid(), bindInfo.getUnionid(),
                        new bindThirdPartyCallbackInterface());
        }

        @Override
        public void onFailure(ResponseThrowable e) {
            // The loading dialog is closed before either the confirm dialog or the error toast
            // appears.
            dismissCustomDialog();
            if (e.code == 1000) {//返回已绑定，弹框确认是否要绑定到当前账号
                showRebindConfirm(e.getMessage(), bindInfo);
            } else
                MyToast.show(e.getMessage());
        }
    }

    /**
     * Only the continue button goes on to bindThirdParty; cancel leaves the existing bind as it
     * is.
     */
    private void showRebindConfirm(String msg, UserBindInfo bindInfo) {
        CommonDialog.Companion.showConfirmDialog(mContext, msg, "取消", "继续", () -> {
            bindThirdParty(bindInfo);
            // The dialog callback must return a value, so null is returned after the bind starts.
            return null;
        });
    }

    /**
     * Reached only after the user confirms; it reuses the stored profile, so no second
     * authorization is needed.
     */
    private void bindThirdParty(UserBindInfo uBindInfo) {
        bindModel.bindUser(uBindInfo.getUid(), uBindInfo.getName(), uBindInfo.getIconUrl(),
                uBindInfo.getLoginType(), uBindInfo.getOpenid(), uBindInfo.getUnionid(),
                new bindThirdPartyCallbackInterface());
    }

    /**
     * A successful bind does not update the labels directly; it re-fetches the whole bind summary
     * so userInfoObserver stores the server's view of all three platforms.
     */
    public class bindThirdPartyCallbackInterface implements MvvmNetworkObserver<BaseBean> {

        @Override
        public void onSuccess(BaseBean entity, boolean fromCache) {
            dismissCustomDialog();
            MyToast.show("绑定成功！");
            BaseObserver<UserBindPackage> observer = new BaseObserver<>(null, userInfoObserver);
            LoginApi.getOauthBindInfo(observer);
        }

        @Override
        public void onFailure(ResponseThrowable e) {
            dismissCustomDialog();
            MyToast.show(e.getMessage());
        }
    }

    /**
     * The parameter order here (uid, iconUrl, name, ...) differs from checkBindThirdparty (uid,
     * name, iconUrl, ...), so the call swaps name and iconUrl.
     */
    public class thirdLoginCallback implements ThirdLoginCallback {

        @Override
        public void onLoginSuccess(String uid, String iconUrl, String name, String loginType, String openid, String unionid) {
            checkBindThirdparty(uid, name, iconUrl, loginType, openid, unionid);
        }

        @Override
        public void onLoginError(String msg) {
            // An empty message is not toasted, but the loading dialog is closed either way.
            if (!TextUtils.isEmpty(msg))
                MyToast.show(msg);
            dismissCustomDialog();
        }
    }

    /**
     * Shared by onCreate and the post-bind refresh. Each value is stored through String.valueOf,
     * so a null field becomes the text "null" and shows as not bound. When data is null nothing is
     * written, but the labels are still redrawn from earlier values.
     */
    MvvmNetworkObserver<UserBindPackage> userInfoObserver = new MvvmNetworkObserver<UserBindPackage>() {
        @Override
        public void onSuccess(UserBindPackage entity, boolean fromCache) {
            dismissCustomDialog();
            if (entity.data != null) {
                SharedPreferences userinfo =
                        BaseApplication.INSTANCE.getSharedPreferences("USERINFO", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = userinfo.edit();
                editor.putString("qq", String.valueOf(entity.data.qq));
                editor.putString("wechat", String.valueOf(entity.data.wechat));
                editor.putString("sina", String.valueOf(entity.data.sina));
                // commit finishes writing before refreshBindStatus is called.
                editor.commit();
            }
            refreshBindStatus();
        }

        @Override
        public void onFailure(ResponseThrowable e) {
            dismissCustomDialog();
            MyToast.show(e.getMessage());
        }
    };

    /**
     * Maps each stored status to a label: "1" is bound with an offer to rebind, "2" means the bind
     * must be redone, and any other value, such as "0" or "null", shows unbound. Example: wechat
     * "2", sina "1" and qq "null" give needs-rebind, bound and unbound.
     */
    private void refreshBindStatus() {
        if (SharedPreferencesTools.getUserInfo("wechat").equals("1")) {
            wxStatusText.setText("已绑定，点击换绑");
        } else if (SharedPreferencesTools.getUserInfo("wechat").equals("2")) {
            wxStatusText.setText("需重新绑定");
        } else {
            wxStatusText.setText("未绑定");
        }
        if (SharedPreferencesTools.getUserInfo("sina").equals("1")) {
            wbStatusText.setText("已绑定，点击换绑");
        } else if (SharedPreferencesTools.getUserInfo("sina").equals("2")) {
            wbStatusText.setText("需重新绑定");
        } else {
            wbStatusText.setText("未绑定");
        }
        if (SharedPreferencesTools.getUserInfo("qq").equals("1")) {
            qqStatusText.setText("已绑定，点击换绑");
        } else if (SharedPreferencesTools.getUserInfo("qq").equals("2")) {
            qqStatusText.setText("需重新绑定");
        } else {
            qqStatusText.setText("未绑定");
        }
    }

    /**
     * Must run after setContentView and before refreshBindStatus, since it looks up the views the
     * other methods use. initTitleBar comes first because it assigns backButton and rightButton.
     */
    private void init() {
        initTitleBar("社交账号关联");
        rightButton.setVisibility(View.INVISIBLE);
        backButton.setOnClickListener(this);
        wxIcon = findViewById(R.id.im_bundle_wx);
        wbIcon = findViewById(R.id.im_bundle_wb);
        qqIcon = findViewById(R.id.im_bundle_qq);
        wxStatusText = findViewById(R.id.tv_bundle_wx);
        wbStatusText = findViewById(R.id.tv_bundle_wb);
        qqStatusText = findViewById(R.id.tv_bundle_qq);
        wxLayout = findViewById(R.id.bundle_wx_layout);
        wxLayout.setOnClickListener(this);
        if (getResources().getBoolean(R.bool.isShowWeiXin))
            wxLayout.setVisibility(View.VISIBLE);
        else
            wxLayout.setVisibility(View.GONE);
        wbLayout = findViewById(R.id.bundle_wb_layout);
        wbLayout.setOnClickListener(this);
        if (getResources().getBoolean(R.bool.isShowSina))
            wbLayout.setVisibility(View.VISIBLE);
        else
            wbLayout.setVisibility(View.GONE);
        qqLayout = findViewById(R.id.bundle_qq_layout);
        qqLayout.setOnClickListener(this);
        if (getResources().getBoolean(R.bool.isShowQQ))
            qqLayout.setVisibility(View.VISIBLE);
        else
            qqLayout.setVisibility(View.GONE);
    }

    public void initTitleBar(String title) {
        backButton = findViewById(R.id.common_left);
        rightButton = findViewById(R.id.common_right);
        titleView = findViewById(R.id.common_center);
        titleView.setText(title);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the Umeng SDK can finish authorizations that return through an
        // activity result and then call umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each platform row starts authorization and records a personal_update_bind event with the
     * stored uid. The Weibo row's bind_type is "weibo", while its stored status key is "sina".
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_left) {
            finish();
        } else if (v.getId() == R.id.bundle_wx_layout) {
            LoginUtil.authorizeThirdParty(this, SHARE_MEDIA.WEIXIN, new umAuthListener());
            Monitor.getInstance().trackEvent("personal_update_bind", Monitor.buildParams(
                    new Pair<>("user_id", SharedPreferencesTools.getUserInfo("uid")),
                    new Pair<>("bind_type", "wechat")));
        } else if (v.getId() == R.id.bundle_qq_layout) {
            LoginUtil.authorizeThirdParty(this, SHARE_MEDIA.QQ, new umAuthListener());
            Monitor.getInstance().trackEvent("personal_update_bind", Monitor.buildParams(
                    new Pair<>("user_id", SharedPreferencesTools.getUserInfo("uid")),
                    new Pair<>("bind_type", "qq")));
        } else if (v.getId() == R.id.bundle_wb_layout) {
            LoginUtil.authorizeThirdParty(this, SHARE_MEDIA.SINA, new umAuthListener());
            Monitor.getInstance().trackEvent("personal_update_bind", Monitor.buildParams(
                    new Pair<>("user_id", SharedPreferencesTools.getUserInfo("uid")),
                    new Pair<>("bind_type", "weibo")));
        }
        CommonTools.onViewClick(v);
    }

    /**
     * The order matters: layout before view lookups, bindModel before any tap, and init before
     * refreshBindStatus. Stored statuses show at once, then getOauthBindInfo replaces them with
     * server values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowFlagConfig.apply(this);
        setContentView(R.layout.activity_relation_third_login);
        //全屏幕沉浸式状态栏
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById(R.id.third_login_layout));
        bindModel = new UserBindModel(mContext);
        init();
        refreshBindStatus();
        // This local wraps the field of the same name, which is reached through
        // this.userInfoObserver.
        BaseObserver<UserBindPackage> userInfoObserver = new BaseObserver<>(null, this.userInfoObserver);
        LoginApi.getOauthBindInfo(userInfoObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginUtil.noop();
    }
}
