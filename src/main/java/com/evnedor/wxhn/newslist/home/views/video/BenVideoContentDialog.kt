/*
 * Shows a title and body text in a bottom popup through XPopup; each call builds a new popup that
 * is destroyed on dismiss and has no shadow background.
 */
package com.evnedor.wxhn.newslist.home.views.video

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.XPopup

@SuppressLint("ValidFragment")
class BenVideoContentDialog {
    companion object {
        fun show(context: Context, title: String, content: String) {
            XPopup.Builder(context)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false)
                .asCustom(BenVideoContentPopupView(context, title, content))
                .show()
        }
    }
}
