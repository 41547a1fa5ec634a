package cn.com.elrotor.mobile.common.basicdata.usergrow.utils;

/**
 * Told when a dialog step is over, whether a dialog was shown or not.
 */
public interface DialogDismissCallBack {
    void onDismiss();
}
