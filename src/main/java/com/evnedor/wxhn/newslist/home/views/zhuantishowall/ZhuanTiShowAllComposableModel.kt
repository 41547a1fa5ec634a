package com.evnedor.wxhn.newslist.home.views.zhuantishowall

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * The "show all" row under a topic's part: where it leads is its router.
 */
class ZhuanTiShowAllComposableModel : BaseViewModel()
