/*
 * Reads the stored phone of the logged-in user, lets the user request a delete-type SMS code to
 * it, and sends the typed code with that phone to delete the account. After the server agrees,
 * AccountState.loggedOut clears the stored user and posts the logout events before the screen
 * closes.
 */
package cn.com.elrotor.loginutil.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.widget.MyToast;

/**
 * Deletes the logged-in user's account, confirmed by an SMS code sent to the user's phone.
 */
public class LogOffActivity extends BaseSlideBackActivity implements View.OnClickListener {
    private String tel;
    private EditText codeView;

    public MvvmNetworkObserver<SMSCodePackage> smsCodeObserver = new SmsCodeObserver();

    public MvvmNetworkObserver<BaseBean> logOffObserver = new MvvmNetworkObserver<BaseBean>() {
        @Override
        public void onSuccess(BaseBean response, boolean fromCache) {
            // Clearing happens only on success; on failure the user stays logged in and the screen
            // stays open for another try.
            LoginUtil.dismissLoadingDialog();
            AccountState.loggedOut(LogOffActivity.this, "账号已注销");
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
        setContentView(R.layout.activity_log_off);
        initCommonTitleBar("注销账号", v -> finish());
        // The phone comes from the stored user and not from input, so the code goes to the
        // account's own number.
        tel = SharedPreferencesTools.getUserInfo("mobile");
        ((TextView) findViewById(R.id.logoff_tip)).setText("注销后账号的所有信息将被删除且无法恢复。验证码将发送至 " + tel);
        codeView = findViewById(R.id.sms_code);
        findViewById(R.id.sms_send_code).setOnClickListener(this);
        findViewById(R.id.logoff_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sms_send_code) {
            LoginUtil.sendSmsCode(this, tel, AccountState.SMS_DELETE);
        } else if (TextUtils.isEmpty(AccountState.text(codeView))) {
            MyToast.show("请输入验证码");
        } else {
            LoginUtil.logOff(this, AccountState.text(codeView), tel);
        }
    }
}
