// Stand-in for XPopup's OnConfirmListener (com.lxj.xpopup.interfaces), which no registry serves:
// the confirm callback of a confirm popup.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
