/*
 * A positioned popup card that shows what earned points and the amount, such as "+5" followed by
 * the configured points name. Tapping the card opens the points web page through the router and
 * closes the popup. A timer closes it 3.5 seconds after it is built. Touches are handled so that
 * only a release outside the content view closes it, if the popup allows closing on outside touch.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager;
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.core.PositionPopupView;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * 积分提示toast
 */
public class PointsToastMsgPopup extends PositionPopupView {
    public PointsToastMsgPopup(@NonNull Context context, String itemName, int pointNum) {
        super(context);
        TextView msg = findViewById(R.id.toast_text);
        msg.setText(itemName);
        TextView pointShow = findViewById(R.id.toast_highlight_text);
        // The amount is built as "+", the number, then the points name; with pointNum 5 the text
        // starts with "+5".
        pointShow.setText("+" + pointNum +AppPointsInfo.INSTANCE.getPointsName());
        TextView get = findViewById(R.id.get_points);
        get.setText("，领取兑好礼");
        findViewById(R.id.card_id).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The web page gets its address from the points URL held by AppInfoManager.
                ARouter.getInstance().build("/social_sdk_library/web")
                .withString("url", AppInfoManager.INSTANCE.getPointsUrl())
                .navigation();
                // The popup closes after the navigation request, so the card stays until the page
                // is opened.
                dismiss();
            }
        });
        //延时3.5s关闭
        getRootView().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        },3500);

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.usergrow_toast;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The base handler still runs first; the check below adds the outside-tap rule on top of
        // it.
        super.onTouchEvent(event);
        //点击自己区域无效
        Rect rect = new Rect();
        // The rectangle is in screen coordinates, while the event's getX and getY are relative to
        // this view.
        getPopupContentView().getGlobalVisibleRect(rect);
        // Only an ACTION_UP that lands outside the visible bounds of the content view counts, and
        // only when the popup is set to dismiss on a touch outside.
        if (!XPopupUtils.isInRect(event.getX(), event.getY(), rect) && event.getAction() == MotionEvent.ACTION_UP) {
            //如果点击了弹窗外部
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        }
        // Returning true consumes every touch, so no touch passes through to views beneath the
        // popup.
        return true;
    }
}
