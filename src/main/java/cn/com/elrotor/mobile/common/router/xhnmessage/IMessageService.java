package cn.com.elrotor.mobile.common.router.xhnmessage;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The message module's service (route "/xhnmessage/xhn_message_service").
 */
public interface IMessageService extends IProvider {
    /**
     * Shows the user's unread message count in the views.
     */
    void updateMessageCount(Context context, TextView countView, TextView redDotView);
}
