/*
 * One-method contract; it extends IProvider, so callers fetch it through ARouter.
 */
package cn.com.elrotor.mobile.common.router.umeng;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The share module's service (route "/social_sdk_library/custom_share_service").
 */
public interface IUmengService extends IProvider {
    /**
     * Opens the custom share for context, with its arguments packed in bundle.
     */
    void showCustomShare(Context context, Bundle bundle);
}
