// Stand-in for XPopup (com.lxj:xpopup): a popup whose content sits at the bottom of the window,
// made on its first show (onCreate); a tap outside the content dismisses it when so set.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BottomPopupView extends BasePopupView {
    private final FrameLayout bottomPopupContainer;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new FrameLayout(context);
        bottomPopupContainer.setClickable(true);
        addView(bottomPopupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setOnClickListener(v -> {
            if (popupInfo.isDismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    protected void onCreate() {
    }

    @Override
    protected void initPopupContent() {
        if (bottomPopupContainer.getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, true);
            onCreate();
        }
    }
}
