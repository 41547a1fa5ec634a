/*
 * Runs the daily sign-in step for the points feature, and its result depends on the login state. A
 * user who is not logged in is shown, at most once per day, a dialog offering the login reward,
 * with close and login buttons. For a logged-in user it requests login points at most once per day
 * for each mobile number, and shows no dialog. Both daily limits use keys that join a prefix to
 * today's day-month-year string in SharedPreferencesTools common data.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.PointsApiUtil;
import cn.com.elrotor.mobile.common.basicdata.usergrow.utils.DialogDismissCallBack;
import cn.com.elrotor.mobile.common.databinding.UsergrowTodaySignSuccessBinding;

import com.alibaba.android.arouter.launcher.ARouter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TodaySignDialog {
    /**
     * Joined with getTodayDate to make the per-day key, so a new date gives a new key and the
     * prompt can show again.
     */
    private static final String UN_LOGIN_PROMPT_PREFIX = "un_login_user_dialog_prompt_prefix";
    /**
     * The static reference holds the most recent dialog, and it is the one the buttons dismiss.
     */
    private static AlertDialog dialog;

    public static String getTodayDate() {
        // MMM gives the month name in the default locale, so a locale change during the day yields
        // a different key.
        SimpleDateFormat formatter = new SimpleDateFormat(
                // 设置日期格式
                "dd-MMM-yyyy");
        Date now = Calendar.getInstance().getTime();
        return formatter.format(now);
    }

    /**
     * In the logged-out dialog branch the callback fires only when a button is tapped; in the
     * other branches it fires before the method returns.
     */
    public static void showTodaySignDialog(Activity activity, final DialogDismissCallBack callBack) {
        //积分功能可用
        if (AppInfoManager.INSTANCE.isPointsEnabled() && AppPointsInfo.INSTANCE.isPointTypeEnabled(AppPointsInfo.TYPE_LOGIN) && !SharedPreferencesTools.isLogin() &&
                TextUtils.isEmpty(SharedPreferencesTools.getCommonDataString(UN_LOGIN_PROMPT_PREFIX + getTodayDate(), ""))) {
            //未登录用户
            final UsergrowTodaySignSuccessBinding dialogBinding = DataBindingUtil.inflate((LayoutInflater) BaseApplication.INSTANCE.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.usergrow_today_sign_success, null, false);
            dialogBinding.todaySignText.setText("恭喜您，获得" + AppPointsInfo.INSTANCE.getLoginRewardText() + "");
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            dialogBinding.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The callback runs after dismiss, so the caller continues once the dialog is
                    // gone.
                    callBack.onDismiss();

                }
            });
            dialogBinding.loginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Navigation to the login page starts before the dialog is closed and the
                    // callback runs.
                    ARouter.getInstance().build("/user/login").navigation();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    callBack.onDismiss();
                }
            });

            builder.setView(dialogBinding.getRoot());

            dialog = builder.create();
            // A transparent window background lets the layout's own shape show without the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The flag is stored just after show, not when a button is tapped, so a dialog closed
            // any other way still counts for today.
            dialog.show();
            //标志弹出过本次提示
            SharedPreferencesTools.setCommonDataString(UN_LOGIN_PROMPT_PREFIX + getTodayDate(), "un_login_user_dialog_prompted");
        } else if(AppInfoManager.INSTANCE.isPointsEnabled() && SharedPreferencesTools.isLogin()) {
            //已登录用户
            String mobile = SharedPreferencesTools.getUserInfo("mobile");
            // The key is the stored mobile number joined with today's date, so each account on the
            // device gets its own daily request.
            if (TextUtils.isEmpty(SharedPreferencesTools.getCommonDataString(mobile + getTodayDate(), ""))) {
                //调用积分接口
                PointsApiUtil.requestPoints(AppPointsInfo.TYPE_LOGIN);
                //标志已经调用过;
                SharedPreferencesTools.setCommonDataString(mobile + getTodayDate(), "login_points_api_requested");
            }
            // The callback does not wait for the points result, since requestPoints returns before
            // its request completes.
            callBack.onDismiss();
        } else {
            //积分功能关闭，或未登录用户今日已提示过
            callBack.onDismiss();
        }

    }

}
