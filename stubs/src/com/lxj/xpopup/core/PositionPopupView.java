// Stand-in for XPopup (com.lxj:xpopup): a popup whose content sits at the top of the window,
// moved down by the offset and centred horizontally when so set.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class PositionPopupView extends BasePopupView {
    private final FrameLayout attachPopupContainer;

    public PositionPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(getImplLayoutId(), attachPopupContainer, true);
    }

    @Override
    protected void initPopupContent() {
        LayoutParams params = (LayoutParams) attachPopupContainer.getLayoutParams();
        params.gravity = Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START);
        params.topMargin = popupInfo.offsetY;
        attachPopupContainer.setLayoutParams(params);
    }
}
