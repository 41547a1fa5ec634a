package cn.com.elrotor.mobile.common.router.loginutil;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The account module's service (route "/user_service/login_util"): the user centre page, the
 * user's head images and the custom share.
 */
public interface LoginService extends IProvider {
    void customShare(Context context, Bundle bundle);

    Fragment getUserCenterFragment(Context context);

    void loadUserHead(Context context, ImageView imageView, int defaultID, boolean fromActivity);

    void loadUserHeadWithTopBg(Context context, ImageView imageView, int defaultID, int avatarRes);

    void loadHeadIcon(Context context, ImageView imageView, String initIconPath);

    void setupPersonalCenter(Context context, ImageView imageView, int backgroundColor, int defaultID);
}
