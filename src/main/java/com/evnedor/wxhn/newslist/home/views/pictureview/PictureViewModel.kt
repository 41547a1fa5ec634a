package com.evnedor.wxhn.newslist.home.views.pictureview

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * A news that is only a picture.
 */
class PictureViewModel : BaseViewModel() {
    var pictureUrl: String? = null
}
