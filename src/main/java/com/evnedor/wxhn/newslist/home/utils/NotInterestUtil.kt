package com.evnedor.wxhn.newslist.home.utils

import android.view.View
import android.widget.PopupMenu
import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel
import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.RemoveRecyclerviewItemEvent
import cn.com.elrotor.composebase.rxbus.RxBus

/**
 * The "not interested" menu of a list item: choosing it takes the item out of the list.
 */
object NotInterestUtil {
    const val NOT_INTERESTED = "不感兴趣"

    @JvmStatic
    fun showNotInterest(anchor: View, item: BaseComposableModel?) {
        val menu = PopupMenu(anchor.context, anchor)
        menu.menu.add(NOT_INTERESTED)
        menu.setOnMenuItemClickListener {
            RxBus.getInstance().post(RemoveRecyclerviewItemEvent(item))
            true
        }
        menu.show()
    }
}
