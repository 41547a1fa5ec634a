/*
 * Takes the old password and a new one typed twice, and checks that old and new are filled and
 * that the new one matches its confirmation. Only then does it ask LoginUtil.modifyPassword to
 * change it. On success the screen closes and the user stays logged in, since no AccountState call
 * is made.
 */
package cn.com.elrotor.loginutil.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.bean.UserModifyPwdPackage;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.widget.MyToast;

/**
 * Changes the logged-in user's password.
 */
public class PasswordModifyActivity extends BaseSlideBackActivity {
    private EditText oldView;
    private EditText newView;
    private EditText confirmView;

    /**
     * Failure keeps the typed fields, so the user can correct the old password and retry.
     */
    public MvvmNetworkObserver<UserModifyPwdPackage> modifyPasswordObserver = new MvvmNetworkObserver<UserModifyPwdPackage>() {
        @Override
        public void onSuccess(UserModifyPwdPackage response, boolean fromCache) {
            LoginUtil.dismissLoadingDialog();
            MyToast.show("密码修改成功");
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
        setContentView(R.layout.activity_password_modify);
        initCommonTitleBar("修改密码", v -> finish());
        oldView = findViewById(R.id.pwd_old);
        newView = findViewById(R.id.pwd_new);
        confirmView = findViewById(R.id.pwd_confirm);
        findViewById(R.id.pwd_submit).setOnClickListener(v -> {
            String password = AccountState.text(newView);
            if (TextUtils.isEmpty(AccountState.text(oldView)) || TextUtils.isEmpty(password)) {
                MyToast.show("请输入原密码和新密码");
            } else if (!password.equals(AccountState.text(confirmView))) {
                MyToast.show("两次输入的密码不一致");
            } else {
                LoginUtil.modifyPassword(this, AccountState.text(oldView), password);
            }
        });
    }
}
