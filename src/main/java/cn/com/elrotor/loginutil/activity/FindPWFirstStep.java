/*
 * Asks for the phone number and requests a password-type SMS code for it. Only after the server
 * confirms the code was sent does it open the second step with that number, and then it closes.
 */
package cn.com.elrotor.loginutil.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.widget.MyToast;

/**
 * Password recovery, first step: sends an SMS code to the registered phone, then goes on to the
 * second step.
 */
public class FindPWFirstStep extends BaseSlideBackActivity {
    private EditText phoneView;

    /**
     * sent() runs after the base observer has closed the dialog and shown its toast. The phone is
     * read again from the field here, so a number edited while the request was pending is what the
     * second step receives.
     */
    public MvvmNetworkObserver<SMSCodePackage> smsCodeObserver = new SmsCodeObserver() {
        @Override
        void sent() {
            startActivity(new Intent(FindPWFirstStep.this, FindPWSecondStep.class)
                    .putExtra(FindPWSecondStep.EXTRA_PHONE, AccountState.text(phoneView)));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pw_first);
        initCommonTitleBar("找回密码", v -> finish());
        phoneView = findViewById(R.id.find_phone);
        findViewById(R.id.find_next).setOnClickListener(v -> {
            String tel = AccountState.text(phoneView);
            if (TextUtils.isEmpty(tel)) {
                MyToast.show("请输入手机号");
                return;
            }
            LoginUtil.sendSmsCode(this, tel, AccountState.SMS_PASSWORD);
        });
    }
}
