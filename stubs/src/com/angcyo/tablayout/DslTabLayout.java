/*
 * Stand-in for com.angcyo.tablayout.DslTabLayout (angcyo's DslTabLayout library, not served by Maven
 * Central): a horizontal row of tabs; a tapped tab becomes the selected one, and the tabs' text takes
 * the selected or deselected colour of getTabLayoutConfig().
 */
package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DslTabLayout extends LinearLayout {
    private final DslTabLayoutConfig tabLayoutConfig = new DslTabLayoutConfig(this);

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public DslTabLayoutConfig getTabLayoutConfig() {
        return tabLayoutConfig;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(this::select);
        if (getChildCount() == 1) child.setSelected(true);
        updateTabColors();
    }

    public void setCurrentItem(int index) {
        select(getChildAt(index));
    }

    private void select(View tab) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i) == tab);
        }
        updateTabColors();
    }

    void updateTabColors() {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            if (tab instanceof TextView) {
                ((TextView) tab).setTextColor(tab.isSelected()
                        ? tabLayoutConfig.getTabSelectColor() : tabLayoutConfig.getTabDeselectColor());
            }
        }
    }
}
