/*
 * Holds the NewsMenu entries that FunctionMenuView draws, in order from left to right.
 */
package com.evnedor.wxhn.newslist.home.views.functionmenu

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.db.tables.NewsMenu

/**
 * The row of function entrances.
 */
class FunctionMenuViewModel : BaseViewModel() {
    val menus: MutableList<NewsMenu> = mutableListOf()
}
