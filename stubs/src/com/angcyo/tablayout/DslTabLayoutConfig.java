/*
 * Stand-in for com.angcyo.tablayout.DslTabLayoutConfig (angcyo's DslTabLayout library, not served by
 * Maven Central): the tab text colours of a DslTabLayout.
 */
package com.angcyo.tablayout;

import android.graphics.Color;

public class DslTabLayoutConfig {
    private final DslTabLayout tabLayout;
    private int tabSelectColor = Color.parseColor("#191F24");
    private int tabDeselectColor = Color.parseColor("#505154");

    DslTabLayoutConfig(DslTabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    public int getTabSelectColor() {
        return tabSelectColor;
    }

    public void setTabSelectColor(int color) {
        tabSelectColor = color;
        tabLayout.updateTabColors();
    }

    public int getTabDeselectColor() {
        return tabDeselectColor;
    }

    public void setTabDeselectColor(int color) {
        tabDeselectColor = color;
        tabLayout.updateTabColors();
    }
}
