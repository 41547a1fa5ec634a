/*
 * Shows an editors' card. The layout is inflated into this FrameLayout, and setData rebuilds it
 * with one TextView per banner item, each opening that item's router when tapped.
 */
package com.evnedor.wxhn.newslist.newslistfragment.views.editorview

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import cn.com.elrotor.mobile.base.customview.BaseViewImpl
import cn.com.elrotor.mobile.common.router.IntentUtil
import com.evnedor.wxhn.newslist.databinding.ItemLeaderEditorBinding

/**
 * An editors' card: the titles of its news, each opening its news when tapped.
 */
class EditorView(context: Context?, val isFromNewsList: Boolean) : FrameLayout(context), BaseViewImpl<ItemLeaderEditorBinding, EditorViewModel> {
    /**
     * With attachToRoot set to true, the inflated layout becomes this view's child as soon as the
     * view is constructed.
     */
    private val binding = ItemLeaderEditorBinding.inflate(LayoutInflater.from(context), this, true)

    override fun setData(data: EditorViewModel) {
        // Clears the previous titles so that binding new data never stacks rows. A null
        // bannerItems value leaves the card empty.
        binding.editorList.removeAllViews()
        data.bannerItems.get()?.forEach { item ->
            binding.editorList.addView(TextView(context).apply {
                text = item.title
                // setPadding takes pixels, so these are 12 px, not 12 dp.
                setPadding(0, 12, 0, 12)
                setOnClickListener { IntentUtil.launchByRouter(context, item.router) }
            })
        }
    }
}
