/*
 * Builds the settings screen with data binding and reacts to the outcome of a logout. onCreate
 * picks the flipper page from the back-end flag, shows the current cache size, and wires cache
 * clearing, the two web pages, the version label and the logout row. logoutObserver closes the
 * loading dialog on either outcome and records the logout only on success. In both cases it
 * refreshes the logout row through showLoginState, which also sets the row's initial visibility.
 */
package cn.com.elrotor.loginutil.setting;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.composebase.ComposeBaseApplication;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.AccountState;
import cn.com.elrotor.loginutil.bean.UserLoginOutPackage;
import cn.com.elrotor.loginutil.databinding.NewSettingActivityBinding;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.widget.MyToast;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Locale;

/**
 * The settings: the page of this back-end (the flipper's first page; the second is the other
 * back-end's): clearing the cache, the privacy policy and user agreement, the version, and logging
 * out (shown while logged in).
 */
public class NewSettingActivity extends BaseSlideBackActivity {
    private NewSettingActivityBinding binding;

    /**
     * Both branches end in showLoginState, so the logout row follows the stored login state even
     * when the request fails.
     */
    public MvvmNetworkObserver<UserLoginOutPackage> logoutObserver = new MvvmNetworkObserver<UserLoginOutPackage>() {
        @Override
        public void onSuccess(UserLoginOutPackage response, boolean fromCache) {
            LoginUtil.dismissLoadingDialog();
            AccountState.loggedOut(NewSettingActivity.this, "成功退出登录");
            showLoginState();
        }

        @Override
        public void onFailure(ResponseThrowable e) {
            LoginUtil.dismissLoadingDialog();
            MyToast.show(e.getMessage());
            showLoginState();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.new_setting_activity);
        initCommonTitleBar("设置", v -> finish());
        // Child 0 is this back-end's page and child 1 the other's. The flag is read only here, so
        // changing it later does not affect an open screen.
        binding.mainVf.setDisplayedChild(BaseApplication.sIsXinhunan ? 0 : 1);
        showCacheSize();
        binding.clearCacheContentLayout.setOnClickListener(v -> {
            DataCleanManager.clearAllCache(this);
            // The size is measured again after clearing rather than set to zero, because files
            // that failed to delete still count.
            showCacheSize();
            MyToast.show("缓存已清除");
        });
        binding.privacyLayout.setOnClickListener(v -> openWeb(R.string.xhn_privacy_policy, "隐私政策"));
        binding.agreementLayout.setOnClickListener(v -> openWeb(R.string.xhn_user_agreement_url, "用户协议"));
        binding.versionItemTitle.setText("当前版本 " + ComposeBaseApplication.sAppVersionName);
        binding.loginoutLayout.setOnClickListener(v -> LoginUtil.logout(this));
        showLoginState();
    }

    private void showCacheSize() {
        long size = DataCleanManager.getTotalCacheSize(this);
        // Bytes divided by 1024 twice give megabytes; for example, 3,145,728 bytes shows "3.00MB".
        // Locale.US keeps the decimal separator a dot on devices whose locale uses a comma.
        binding.settingItemCache.setText(String.format(Locale.US, "%.2fMB", size / 1024f / 1024f));
    }

    private void showLoginState() {
        binding.loginoutLayout.setVisibility(SharedPreferencesTools.isLogin() ? View.VISIBLE : View.GONE);
    }

    /**
     * url is a string resource id, turned into the url text by getString below.
     */
    private void openWeb(int url, String title) {
        ARouter.getInstance().build("/social_sdk_library/web")
                .withString("url", getString(url))
                .withString("title", title)
                .navigation();
    }
}
