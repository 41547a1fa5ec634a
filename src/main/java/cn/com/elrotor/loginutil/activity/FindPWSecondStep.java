/*
 * Takes the phone passed by the first step, lets the user resend a code to it, and submits the
 * code with a new password typed twice. Checks run in order: code and password present, then the
 * two entries equal, and only then is LoginUtil.resetPassword called. On success the screen closes
 * without logging in, and the user is told to log in with the new password.
 */
package cn.com.elrotor.loginutil.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.loginutil.bean.UserFindPwdPackage;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.widget.MyToast;

/**
 * Password recovery, second step: the SMS code sent to the phone (extra "phone") and the new
 * password.
 */
public class FindPWSecondStep extends BaseSlideBackActivity implements View.OnClickListener {
    static final String EXTRA_PHONE = "phone";
    private String tel;
    private EditText codeView;
    private EditText passwordView;
    private EditText confirmView;

    public MvvmNetworkObserver<SMSCodePackage> smsCodeObserver = new SmsCodeObserver();

    /**
     * Unlike the login observers, success only closes the screen: no user is stored and no
     * LoginEvent is posted.
     */
    public MvvmNetworkObserver<UserFindPwdPackage> resetPasswordObserver = new MvvmNetworkObserver<UserFindPwdPackage>() {
        @Override
        public void onSuccess(UserFindPwdPackage response, boolean fromCache) {
            LoginUtil.dismissLoadingDialog();
            MyToast.show("密码已重置，请用新密码登录");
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
        setContentView(R.layout.activity_find_pw_second);
        initCommonTitleBar("设置新密码", v -> finish());
        // Read once here and reused by both the resend button and the reset request.
        tel = getIntent().getStringExtra(EXTRA_PHONE);
        ((TextView) findViewById(R.id.find_phone_hint)).setText("验证码已发送至 " + tel);
        codeView = findViewById(R.id.sms_code);
        passwordView = findViewById(R.id.find_password);
        confirmView = findViewById(R.id.find_password_confirm);
        findViewById(R.id.sms_send_code).setOnClickListener(this);
        findViewById(R.id.find_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Resending needs no input, so it returns before the field checks that only the submit
        // button needs.
        if (v.getId() == R.id.sms_send_code) {
            LoginUtil.sendSmsCode(this, tel, AccountState.SMS_PASSWORD);
            return;
        }
        String code = AccountState.text(codeView);
        String password = AccountState.text(passwordView);
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(password)) {
            MyToast.show("请输入验证码和新密码");
        } else if (!password.equals(AccountState.text(confirmView))) {
            MyToast.show("两次输入的密码不一致");
        } else {
            LoginUtil.resetPassword(this, tel, password, code);
        }
    }
}
