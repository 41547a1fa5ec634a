package cn.com.elrotor.loginutil.activity;

import android.content.Context;

import cn.com.elrotor.composebase.rxbus.RxBus;
import cn.com.elrotor.loginutil.bean.UserLoginPackage;
import cn.com.elrotor.loginutil.model.UserSocialLoginModel;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.base.widget.MyToast;
import cn.com.elrotor.mobile.common.router.loginutil.UpdateInfoEvent;
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent;

/**
 * What the account screens do when the user has logged in or out: the stored user and the events
 * the app's pages refresh on.
 */
public class AccountState {
    /**
     * The SMS code types the server issues codes for: registering, a new password, binding a
     * phone to a social account, deleting the account.
     */
    static final String SMS_REGISTER = "reg";
    static final String SMS_PASSWORD = "pwd";
    static final String SMS_BIND = "bind";
    static final String SMS_DELETE = "del";

    /**
     * Stores the user the server answered with (in data) and posts LoginEvent(true).
     */
    public static void loggedIn(UserLoginPackage response, String message) {
        UserSocialLoginModel.saveNestedUserInfo(response);
        RxBus.getDefault().post(new LoginEvent(true));
        MyToast.show(message);
    }

    /**
     * Clears the stored user and posts LoginEvent(false) and UpdateInfoEvent(true).
     */
    public static void loggedOut(Context context, String message) {
        SharedPreferencesTools.clearUserInfo(context);
        RxBus.getDefault().post(new LoginEvent(false));
        RxBus.getDefault().post(new UpdateInfoEvent(true));
        MyToast.show(message);
    }

    /**
     * The text of an input field, without surrounding blanks.
     */
    static String text(android.widget.TextView field) {
        return field.getText().toString().trim();
    }
}
