package cn.com.elrotor.mobile.common.commonview.editorview

import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel

/**
 * The editors' recommendation card: its news, the router holding all their ids.
 */
class EditorViewModel : BaseViewModel() {
    val list: MutableList<EditorBannerItemViewModel> = mutableListOf()
}
