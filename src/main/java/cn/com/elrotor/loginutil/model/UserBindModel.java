/*
 * Reports a social (OAuth) account's identity to the login API. The result goes to the caller's
 * observer, wrapped in a BaseObserver.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;

import cn.com.elrotor.composebase.beans.BaseBean;
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;

public class UserBindModel extends BaseModel {

    public UserBindModel(Context context) {
       this.context = context;
    }

    public void bindUser(String uid, String screenName, String profileImageUrl, String loginType, String openId, String unionId, MvvmNetworkObserver<BaseBean> observer) {
        // Passes all six identity values straight through, in the same order as this method's
        // parameters. Success or failure reaches the observer unchanged.
        LoginApi.reportOauthUser(uid,screenName,profileImageUrl,loginType,openId,unionId, new BaseObserver<>(null,observer));
    }
}
