// Stand-in for XPopup (com.lxj:xpopup): a popup whose content sits at the bottom of the window,
// full width; the content is inflated and onCreate runs when it is first shown.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BottomPopupView extends BasePopupView {
    private final FrameLayout bottomPopupContainer;
    private boolean created;

    public BottomPopupView(Context context) {
        super(context);
        bottomPopupContainer = new FrameLayout(context);
        addView(bottomPopupContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    protected void onCreate() {
    }

    @Override
    protected void initPopupContent() {
        if (!created) {
            created = true;
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), bottomPopupContainer, true);
            onCreate();
        }
    }
}
