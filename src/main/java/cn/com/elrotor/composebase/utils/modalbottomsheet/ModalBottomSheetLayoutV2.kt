/*
 * Wraps material's ModalBottomSheetState and ModalBottomSheetLayout behind a V2 type whose sheet
 * never stops half open. rememberModalBottomSheetState always passes skipHalfExpanded. animateTo
 * maps every value other than Hidden to show().
 */
package cn.com.elrotor.composebase.utils.modalbottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState as rememberMaterialSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * The main page's modal bottom sheet: material's sheet, opened to full height.
 */
@OptIn(ExperimentalMaterialApi::class)
class ModalBottomSheetStateV2(val state: ModalBottomSheetState) {
    val currentValue: ModalBottomSheetValue get() = state.currentValue
    val isVisible: Boolean get() = state.isVisible

    suspend fun hide() = state.hide()

    suspend fun animateTo(value: ModalBottomSheetValue) {
        // With skipHalfExpanded set, show() opens the sheet to full height, so a request for
        // HalfExpanded also ends expanded.
        if (value == ModalBottomSheetValue.Hidden) state.hide() else state.show()
    }
}

@ExperimentalMaterialApi
@Composable
fun rememberModalBottomSheetState(initialValue: ModalBottomSheetValue): ModalBottomSheetStateV2 {
    // The material state is remembered. The wrapper is a new object on each composition, but it
    // holds that same state.
    val state = rememberMaterialSheetState(initialValue, skipHalfExpanded = true)
    return ModalBottomSheetStateV2(state)
}

@ExperimentalMaterialApi
@Composable
fun ModalBottomSheetLayoutV2(
    sheetContent: @Composable ColumnScope.() -> Unit,
    sheetState: ModalBottomSheetStateV2,
    sheetElevation: Dp,
    sheetBackgroundColor: Color,
    scrimColor: Color,
    content: @Composable () -> Unit
) {
    // Only the state inside the wrapper reaches material's layout; every other argument passes
    // through unchanged.
    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        sheetState = sheetState.state,
        sheetElevation = sheetElevation,
        sheetBackgroundColor = sheetBackgroundColor,
        scrimColor = scrimColor,
        content = content
    )
}
