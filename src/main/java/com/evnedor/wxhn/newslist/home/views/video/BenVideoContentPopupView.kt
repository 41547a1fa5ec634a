/*
 * A bottom popup that inflates its own layout and fills the title and content text views from the
 * constructor strings.
 */
package com.evnedor.wxhn.newslist.home.views.video

import android.content.Context
import android.widget.TextView
import com.evnedor.wxhn.newslist.R
import com.lxj.xpopup.core.BottomPopupView

class BenVideoContentPopupView(context: Context, private val title: String, private val content: String) :
    BottomPopupView(
        context
    ) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ben_video_content_layout
    }

    /**
     * XPopup calls this after inflating the layout from getImplLayoutId, so both views can be
     * found by id here.
     */
    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title).setText(title)
        findViewById<TextView>(R.id.tv_content).setText(content)
    }
}
