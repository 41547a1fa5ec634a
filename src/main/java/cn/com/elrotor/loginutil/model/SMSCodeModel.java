/*
 * Asks the login API to send an SMS verification code to a phone number. It wraps the caller's
 * MvvmNetworkObserver in a BaseObserver so the API layer can report the result to it.
 */
package cn.com.elrotor.loginutil.model;

import android.content.Context;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.loginutil.api.LoginApi;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.mobile.base.model.BaseModel;
import cn.com.elrotor.mobile.network.observerv2.BaseObserver;

public class SMSCodeModel extends BaseModel {

    public SMSCodeModel( Context context) {
        this.context = context;
    }

    public void sendSmsCode(String mobile, String smsType, MvvmNetworkObserver<SMSCodePackage> observer) {
        // LoginApi.sendSmsCode takes the type before the number, the reverse of this method's
        // parameters, so the order here must stay swapped.
        LoginApi.sendSmsCode(smsType, mobile, new BaseObserver<>(null,observer));
    }
}
