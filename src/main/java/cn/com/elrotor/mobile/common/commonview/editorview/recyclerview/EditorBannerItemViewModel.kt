/*
 * Holds one banner item's id, title, two picture fields, category name and comment count, all
 * nullable strings defaulting to null.
 */
package cn.com.elrotor.mobile.common.commonview.editorview.recyclerview

import cn.com.elrotor.mobile.base.customview.BaseViewModel

/**
 * One news of the editors' recommendation card.
 */
class EditorBannerItemViewModel : BaseViewModel() {
    var id: String? = null
    var title: String? = null
    var pic: String? = null
    var ypic: String? = null
    var categoryName: String? = null
    var commentCount: String? = null
}
