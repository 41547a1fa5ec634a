/*
 * Shows the logged-in user's nickname and avatar from stored preferences, and opens user
 * management when the manage row is tapped. The title bar and the manage row are wired once in
 * onCreate. The profile fields are read in onResume, so a nickname or photo changed on the
 * management screen shows when the user comes back. If the user logged out in the meantime, the
 * page closes instead.
 */
package cn.com.elrotor.loginutil.activity.xhn;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.elrotor.loginutil.R;
import cn.com.elrotor.loginutil.activity.UserManagementActivity;
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.utils.CommonTools;

/**
 * The logged-in user's home page: avatar and nickname, and the way to the account's management.
 */
public class PersonalHomePageActivity extends BaseSlideBackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_home_page);
        initCommonTitleBar("个人主页", v -> finish());
        findViewById(R.id.home_manage_layout).setOnClickListener(v -> startActivity(new Intent(this, UserManagementActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This check runs before any profile field is read, so coming back after a logout finishes
        // the page rather than filling it with data of a user who is no longer logged in.
        if (!SharedPreferencesTools.isLogin()) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.home_nickname)).setText(SharedPreferencesTools.getUserInfo("nickname"));
        CommonTools.loadAvatar(this, SharedPreferencesTools.getUserInfo("photo"), (ImageView) findViewById(R.id.home_avatar),
                R.mipmap.ic_user_head, R.mipmap.ic_user_head);
    }
}
