package cn.com.elrotor.loginutil.activity;

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver;
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable;
import cn.com.elrotor.loginutil.LoginUtil;
import cn.com.elrotor.loginutil.bean.SMSCodePackage;
import cn.com.elrotor.mobile.base.widget.MyToast;

/**
 * The answer to a request for an SMS code: closes the loading dialog and tells the user.
 */
class SmsCodeObserver implements MvvmNetworkObserver<SMSCodePackage> {
    @Override
    public void onSuccess(SMSCodePackage response, boolean fromCache) {
        LoginUtil.dismissLoadingDialog();
        MyToast.show("验证码已发送");
        sent();
    }

    @Override
    public void onFailure(ResponseThrowable e) {
        LoginUtil.dismissLoadingDialog();
        MyToast.show(e.getMessage());
    }

    /**
     * What the screen does once the code is on its way.
     */
    void sent() {
    }
}
