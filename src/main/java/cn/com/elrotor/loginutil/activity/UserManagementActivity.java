/*
 * Shows the stored user and lets them change avatar and nickname, open the password,
 * social-account and delete-account screens, or log out. The display is rebuilt from the stored
 * user in onResume, so changes made on other screens show when the user returns. Avatar and
 * nickname changes are sent with LoginApi directly and use this screen's custom dialog, while
 * logout goes through LoginUtil and its loading dialog. Each successful change goes through
 * storeUserInfo, which writes the "USERINFO" preferences, posts UpdateInfoEvent and redraws the
 * screen.
 */
package cn.com.elrotor.loginutil.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.UpdateAvatarBean;
import cn.com.elrotor.loginutil.bean.UserLoginOutPackage;
import cn.com.elrotor.loginutil.bean.UserModifyNickNamePackage;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.utils.CommonTools;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The logged-in user's account: avatar and nickname (changed on the server), phone, password,
 * social accounts, deleting the account, and logging out.
 */
public class UserManagementActivity extends BaseSlideBackActivity {
    /**
     * Request code that lets onActivityResult tell the image picker's answer apart.
     */
    private static final int REQUEST_AVATAR = 1;
    private ImageView avatarView;
    private TextView nicknameView;

    /**
     * Logging out clears the local user only after the server has answered with success.
     */
    public MvvmNetworkObserver<UserLoginOutPackage> logoutObserver = new MvvmNetworkObserver<UserLoginOutPackage>() {
        @Override
        public void onSuccess(UserLoginOutPackage response, boolean fromCache) {
            LoginUtil.dismissLoadingDialog();
            AccountState.loggedOut(UserManagementActivity.this, "成功退出登录");
            finish();
        }

        @Override
        public void onFailure(ResponseThrowable e) {
            LoginUtil.dismissLoadingDialog();
            MyToast.show(e.getMessage());
            // An expired login has been cleared already: nothing is left to manage here.
            if (!SharedPreferencesTools.isLogin()) {
                finish();
            }
        }
    };

    /**
     * The avatar URL the server answers with, not the local file, is what gets stored and later
     * loaded by showUser.
     */
    private final MvvmNetworkObserver<UpdateAvatarBean> avatarObserver = new MvvmNetworkObserver<UpdateAvatarBean>() {
        @Override
        public void onSuccess(UpdateAvatarBean response, boolean fromCache) {
            dismissCustomDialog();
            storeUserInfo("photo", response.data.photo);
            MyToast.show("头像已更新");
        }

        @Override
        public void onFailure(ResponseThrowable e) {
            dismissCustomDialog();
            MyToast.show(e.getMessage());
        }
    };

    /**
     * Stores the answer's username field under "nickname", so the stored value is what the server
     * returned, not the typed text.
     */
    private final MvvmNetworkObserver<UserModifyNickNamePackage> nicknameObserver = new MvvmNetworkObserver<UserModifyNickNamePackage>() {
        @Override
        public void onSuccess(UserModifyNickNamePackage response, boolean fromCache) {
            dismissCustomDialog();
            storeUserInfo("nickname", response.data.username);
            MyToast.show("昵称已修改");
        }

        @Override
        public void onFailure(ResponseThrowable e) {
            dismissCustomDialog();
            MyToast.show(e.getMessage());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_management);
        initCommonTitleBar("账号管理", v -> finish());
        avatarView = findViewById(R.id.user_avatar);
        nicknameView = findViewById(R.id.user_nickname);
        // The picked image comes back in onActivityResult under REQUEST_AVATAR.
        findViewById(R.id.user_avatar_layout).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATAR));
        findViewById(R.id.user_nickname_layout).setOnClickListener(v -> askNickname());
        findViewById(R.id.user_password_layout).setOnClickListener(v -> startActivity(new Intent(this, PasswordModifyActivity.class)));
        findViewById(R.id.user_third_layout).setOnClickListener(v -> ARouter.getInstance().build("/user/third_login").navigation());
        findViewById(R.id.user_logoff_layout).setOnClickListener(v -> startActivity(new Intent(this, LogOffActivity.class)));
        findViewById(R.id.user_logout).setOnClickListener(v -> LoginUtil.logout(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUser();
    }

    private void showUser() {
        nicknameView.setText(SharedPreferencesTools.getUserInfo("nickname"));
        ((TextView) findViewById(R.id.user_phone)).setText(SharedPreferencesTools.getUserInfo("mobile"));
        CommonTools.loadAvatar(this, SharedPreferencesTools.getUserInfo("photo"), avatarView, R.mipmap.ic_user_head, R.mipmap.ic_user_head);
    }

    private void askNickname() {
        EditText input = new EditText(this);
        input.setText(SharedPreferencesTools.getUserInfo("nickname"));
        new AlertDialog.Builder(this)
                .setTitle("修改昵称")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // A blank or all-space name is rejected before any request. The dialog has
                    // already closed when this runs, so the user has to reopen it.
                    String nickname = AccountState.text(input);
                    if (TextUtils.isEmpty(nickname)) {
                        MyToast.show("昵称不能为空");
                        return;
                    }
                    // The dialog is shown before the request, so the observer has one to close
                    // when the answer arrives.
                    showCustomDialog("正在保存…");
                    LoginApi.modifyNickName(nickname, new BaseObserver<>(null, nicknameObserver));
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or an answer without a URI all return without
        // uploading.
        if (requestCode != REQUEST_AVATAR || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            // The content URI is copied into a file first because uploadAvatar takes a File. If
            // copying fails, no dialog is open yet, so only a toast is shown.
            File file = copyToCache(data.getData());
            showCustomDialog("正在上传…");
            LoginApi.uploadAvatar(file, new BaseObserver<>(null, avatarObserver));
        } catch (IOException e) {
            MyToast.show("无法读取所选图片");
        }
    }

    private File copyToCache(Uri image) throws IOException {
        // Each pick overwrites the same cache file, so only one avatar copy is kept at a time.
        File file = new File(getCacheDir(), "avatar.png");
        try (InputStream in = getContentResolver().openInputStream(image); OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null; turning that into an IOException sends it to the
            // same toast as a failed read.
            if (in == null) throw new IOException("no image at " + image);
            byte[] buffer = new byte[8192];
            // read returns -1 at the end, and the loop stops on any count not above zero. It
            // copies the n bytes read each time, e.g. 20000 bytes go as 8192, 8192 and 3616.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    /**
     * Stores a changed field of the user and lets the pages showing the user refresh.
     */
    private void storeUserInfo(String key, String value) {
        // Writes straight to the "USERINFO" preferences with apply, which updates the in-memory
        // copy at once and saves to disk later.
        getSharedPreferences("USERINFO", Context.MODE_PRIVATE).edit().putString(key, value).apply();
        RxBus.getDefault().post(new UpdateInfoEvent(true));
        showUser();
    }
}
