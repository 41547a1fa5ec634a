/*
 * Carries a target bottom sheet state and an optional tag type, which is null when not given.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent

import androidx.compose.material.ModalBottomSheetValue

class ModalBottomSheetLayoutEvent(
    val modalBottomSheetValue: ModalBottomSheetValue,
    val selectedTagType: Int? = null
) {
}
