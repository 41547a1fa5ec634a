// Stand-in for XPopup (com.lxj:xpopup): a popup is a full-window layer added to the activity's
// window, holding the popup's content view; dismiss() takes it away again.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    /**
     * Places the content; called when the popup is shown.
     */
    protected void initPopupContent() {
    }

    public BasePopupView show() {
        if (getParent() == null) {
            setBackgroundColor(popupInfo.hasShadowBg ? 0x7F000000 : Color.TRANSPARENT);
            initPopupContent();
            ViewGroup window = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            window.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return this;
    }

    public void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (popupInfo.isDestroyOnDismiss) {
                removeAllViews();
            }
        }
    }
}
