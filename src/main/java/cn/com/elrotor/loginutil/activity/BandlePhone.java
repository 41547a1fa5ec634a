/*
 * Collects a phone number and an SMS code, asks for a code of the bind type, and then sends both
 * with the social account's details taken from the launching intent, so the server can attach the
 * phone and log the user in. The screen only starts requests through LoginUtil and never hands the
 * public observer fields over itself; they hold what happens when the answers come back. A
 * successful bind goes through AccountState.loggedIn, whose LoginEvent(true) lets an open login
 * screen close too, and then this screen closes.
 */
package cn.com.elrotor.loginutil.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.widget.MyToast;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Binds a phone to the social account a sign-in found (extras uid, screen_name,
 * profile_image_url, logintype, openid, unionid) and logs in with it.
 */
@Route(path = "/user/bandlephone")
public class BandlePhone extends BaseSlideBackActivity implements View.OnClickListener {
    private EditText phoneView;
    private EditText codeView;

    public MvvmNetworkObserver<SMSCodePackage> smsCodeObserver = new SmsCodeObserver();

    /**
     * On success the user is stored and LoginEvent is posted before finish(), so listeners see the
     * logged-in state as this screen goes; on failure the screen stays open with the server's
     * message.
     */
    public MvvmNetworkObserver<UserLoginPackage> loginObserver = new MvvmNetworkObserver<UserLoginPackage>() {
        @Override
        public void onSuccess(UserLoginPackage response, boolean fromCache) {
            LoginUtil.dismissLoadingDialog();
            AccountState.loggedIn(response, "绑定成功");
            finish();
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
        setContentView(R.layout.activity_bandle_phone);
        initCommonTitleBar("绑定手机号", v -> finish());
        phoneView = findViewById(R.id.bind_phone);
        codeView = findViewById(R.id.sms_code);
        findViewById(R.id.sms_send_code).setOnClickListener(this);
        findViewById(R.id.bind_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The phone is checked before the buttons are told apart, so both sending a code and
        // binding need it.
        String tel = AccountState.text(phoneView);
        if (TextUtils.isEmpty(tel)) {
            MyToast.show("请输入手机号");
            return;
        }
        if (v.getId() == R.id.sms_send_code) {
            LoginUtil.sendSmsCode(this, tel, AccountState.SMS_BIND);
        } else if (v.getId() == R.id.bind_btn) {
            String code = AccountState.text(codeView);
            if (TextUtils.isEmpty(code)) {
                MyToast.show("请输入验证码");
                return;
            }
            // In the order of the social login request: phone, code, then the account's fields.
            LoginUtil.bindThirdPartyPhone(this, tel, code, extra("uid"), extra("screen_name"),
                    extra("profile_image_url"), extra("logintype"), extra("openid"), extra("unionid"));
        }
    }

    /**
     * A missing extra becomes an empty string, e.g. a platform that gives no unionid is sent as
     * "", so no null reaches the bind request.
     */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
