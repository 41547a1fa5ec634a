/*
 * Logs the user in with phone and password or through a social platform, and links to registration
 * and password recovery. The screen does not close from its login observer but from onLoginEvent,
 * which reacts to any LoginEvent(true) on RxBus. A login finished here, on the registration screen
 * or on the bind-phone screen therefore ends it the same way. The subscription lasts from onCreate
 * to onDestroy, and social sign-in results reach the Umeng SDK through onActivityResult.
 */
package cn.com.elrotor.loginutil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.composebase.rxbus.Subscribe;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Login with phone and password, or with WeChat, QQ or Weibo. Closes once the user is logged in
 * (also when that happened on the registration or phone-binding screen opened from here); with
 * the extra "isCallBack" it then reports RESULT_OK.
 */
@Route(path = "/user/login")
public class LoginActivity extends BaseSlideBackActivity implements View.OnClickListener {
    private EditText phoneView;
    private EditText passwordView;

    /**
     * Success only stores the user and posts the event; finishing is left to onLoginEvent, so
     * every login path shares one exit.
     */
    public MvvmNetworkObserver<UserLoginPackage> loginObserver = new MvvmNetworkObserver<UserLoginPackage>() {
        @Override
        public void onSuccess(UserLoginPackage response, boolean fromCache) {
            LoginUtil.dismissLoadingDialog();
            AccountState.loggedIn(response, "登录成功");
        }

        @Override
        public void onFailure(ResponseThrowable e) {
            LoginUtil.dismissLoadingDialog();
            MyToast.show(e.getMessage());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initCommonTitleBar("登录", v -> finish());
        phoneView = findViewById(R.id.login_phone);
        passwordView = findViewById(R.id.login_password);
        // The three buttons share onClick, which tells them apart by id.
        for (int id : new int[]{R.id.login_btn, R.id.login_register, R.id.login_forget}) {
            findViewById(id).setOnClickListener(this);
        }
        ThirdLoginButtons.init(this);
        // Paired with unregister in onDestroy; between the two calls, LoginEvents reach
        // onLoginEvent.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.login_btn) {
            String tel = AccountState.text(phoneView);
            String password = AccountState.text(passwordView);
            if (TextUtils.isEmpty(tel) || TextUtils.isEmpty(password)) {
                MyToast.show("请输入手机号和密码");
                return;
            }
            LoginUtil.login(this, tel, password);
        } else if (id == R.id.login_register) {
            startActivity(new Intent(this, RegisterActivity.class));
        } else if (id == R.id.login_forget) {
            startActivity(new Intent(this, FindPWFirstStep.class));
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        if (event.isLogin()) {
            // With isCallBack, the caller started this screen for a result and gets RESULT_OK;
            // without it no result is set, so the caller sees RESULT_CANCELED.
            if (getIntent().getBooleanExtra("isCallBack", false)) {
                setResult(RESULT_OK);
            }
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Umeng SDK reads social sign-in answers from activity results, so they are passed on
        // here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The WeChat, QQ and Weibo buttons of the login and registration screens (hidden where the
     * app does not offer the platform).
     */
    static class ThirdLoginButtons {
        /**
         * Each platform button is shown or hidden by a boolean resource. When tapped, it starts
         * that platform's login from the given activity, which then gets the answer in its own
         * onActivityResult.
         */
        static void init(BaseSlideBackActivity activity) {
            bind(activity, R.id.third_login_wx, R.bool.isShowWeiXin, SHARE_MEDIA.WEIXIN);
            bind(activity, R.id.third_login_qq, R.bool.isShowQQ, SHARE_MEDIA.QQ);
            bind(activity, R.id.third_login_wb, R.bool.isShowSina, SHARE_MEDIA.SINA);
        }

        private static void bind(BaseSlideBackActivity activity, int id, int shown, SHARE_MEDIA platform) {
            View button = activity.findViewById(id);
            // findViewById has to find the button, so each screen using these buttons needs all
            // three ids in its layout.
            button.setVisibility(activity.getResources().getBoolean(shown) ? View.VISIBLE : View.GONE);
            button.setOnClickListener(v -> LoginUtil.loginWithThirdParty(activity, platform));
        }
    }
}
