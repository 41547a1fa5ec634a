/*
 * Shows the points-award popup centred over the current foreground activity, shifted down by a
 * dimension resource. It is not dismissed when closed and draws no shadow. The popup is skipped
 * while the comment dialog is showing.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.views;

import cn.com.elrotor.composebase.foreground.ForegroundManager;
import cn.com.elrotor.mobile.base.application.BaseApplication;
import cn.com.elrotor.mobile.common.R;
import cn.com.elrotor.mobile.common.views.emojicomment.CommentDialogV2;

import com.lxj.xpopup.XPopup;

public class PointGetToast {

    public static void show(String itemName,int pointNum) {
        try {
            // While the comment dialog is open the award popup is dropped, not deferred, so that
            // award is never shown.
            if(!CommentDialogV2.Companion.isShowing()) {
                new XPopup.Builder(ForegroundManager.getInstance().getCurrentActivity())
                        .isDestroyOnDismiss(true)
                        .isCenterHorizontal(true)
                        .dismissOnTouchOutside(true)
                        .offsetY(BaseApplication.INSTANCE.getResources().getDimensionPixelOffset(R.dimen.y400))
                        .hasShadowBg(false)
                        .asCustom(new PointsToastMsgPopup(ForegroundManager.getInstance().getCurrentActivity(), itemName, pointNum))
                        .show();
            }
        }catch (Exception e){
            // Any exception while building or showing the popup is printed and the popup is
            // skipped, so callers never see it.
            e.printStackTrace();
        }
    }
}
