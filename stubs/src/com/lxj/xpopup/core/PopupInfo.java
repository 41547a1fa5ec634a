// Stand-in for XPopup (com.lxj:xpopup): the settings a popup is shown with.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean isCenterHorizontal = false;
    public boolean isDestroyOnDismiss = false;
    public int offsetY;
}
