package com.evnedor.wxhn.newslist.home.views.multiplepictures

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel

/**
 * A news with up to three pictures (pictureCount of them).
 */
class MultiplePicturesViewModel : BaseViewModel() {
    var tid: String? = null
    var title: String? = null
    var picture1: String? = null
    var picture2: String? = null
    var picture3: String? = null
    var pictureCount: Int = 0
    var commonBottomViewModel: CommonBottomViewModel? = null
}
