/*
 * Registers with phone, SMS code, password and an optional invitation code, and offers the same
 * social buttons as the login screen. Sending a code takes two requests: LoginApi.verifyMobile
 * first, and only on its success a register-type code through LoginUtil. Both registering and
 * social login store the user through AccountState.loggedIn. The screen then closes from
 * onLoginEvent, which also closes an open login screen, since both listen for the same LoginEvent.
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
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.MobileVerifyPackage;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;

import com.umeng.socialize.UMShareAPI;

/**
 * Registration with phone, SMS code and password (and an optional invitation code), or login with
 * WeChat, QQ or Weibo. The code is only sent to a phone that is not registered yet.
 */
public class RegisterActivity extends BaseSlideBackActivity implements View.OnClickListener {
    private EditText phoneView;
    private EditText codeView;
    private EditText passwordView;
    private EditText invitationView;

    /**
     * Handles the social logins started by the shared buttons; like registerObserver, it leaves
     * finishing the screen to onLoginEvent.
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

    public MvvmNetworkObserver<SMSCodePackage> smsCodeObserver = new SmsCodeObserver();

    /**
     * Registering also logs in: the user in the answer is stored and LoginEvent(true) is posted,
     * which then closes this screen through onLoginEvent.
     */
    public MvvmNetworkObserver<UserLoginPackage> registerObserver = new MvvmNetworkObserver<UserLoginPackage>() {
        @Override
        public void onSuccess(UserLoginPackage response, boolean fromCache) {
            LoginUtil.dismissLoadingDialog();
            AccountState.loggedIn(response, "注册成功");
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
        setContentView(R.layout.activity_register);
        initCommonTitleBar("注册", v -> finish());
        phoneView = findViewById(R.id.register_phone);
        codeView = findViewById(R.id.sms_code);
        passwordView = findViewById(R.id.register_password);
        invitationView = findViewById(R.id.register_invitation);
        findViewById(R.id.sms_send_code).setOnClickListener(this);
        findViewById(R.id.register_btn).setOnClickListener(this);
        LoginActivity.ThirdLoginButtons.init(this);
        RxBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        // The phone is required for both buttons, so it is checked before they are told apart.
        String tel = AccountState.text(phoneView);
        if (TextUtils.isEmpty(tel)) {
            MyToast.show("请输入手机号");
            return;
        }
        if (v.getId() == R.id.sms_send_code) {
            // The verify request goes straight to LoginApi with its own observer, and no loading
            // dialog is closed in it. A failure, such as a phone that is already registered, shows
            // the server's message and sends no code.
            LoginApi.verifyMobile(tel, new BaseObserver<>(null, new MvvmNetworkObserver<MobileVerifyPackage>() {
                @Override
                public void onSuccess(MobileVerifyPackage response, boolean fromCache) {
                    LoginUtil.sendSmsCode(RegisterActivity.this, tel, AccountState.SMS_REGISTER);
                }

                @Override
                public void onFailure(ResponseThrowable e) {
                    MyToast.show(e.getMessage());
                }
            }));
        } else if (v.getId() == R.id.register_btn) {
            String code = AccountState.text(codeView);
            String password = AccountState.text(passwordView);
            if (TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
                MyToast.show("请输入验证码和密码");
                return;
            }
            // The invitation code may be empty; it is passed as typed, after trimming.
            LoginUtil.register(this, tel, password, AccountState.text(invitationView), code);
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent event) {
        // Logout events are ignored; only a login closes the screen.
        if (event.isLogin()) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Needed here as well, because the social buttons on this screen start sign-ins whose
        // answers come back to this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
