/*
 * Bridges RxBus events to the bottom sheet: each ModalBottomSheetLayoutEvent animates the shared
 * sheet state to the requested value inside the composition's coroutine scope.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask

import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.rxbusevent.ModalBottomSheetLayoutEvent
import cn.com.elrotor.composebase.utils.modalbottomsheet.ModalBottomSheetStateV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * MainPage相关的RxBusObject
 */
class MainPageRxBusObject(private val scope: CoroutineScope, private val sheetState: ModalBottomSheetStateV2) {
    /**
     * Called by RxBus for subscribers registered through the Subscribe annotation.
     */
    @Subscribe
    fun handleMessageFromRxbus(modalBottomSheetLayoutEvent: ModalBottomSheetLayoutEvent) {
        // animateTo suspends, so it is launched in the composition-bound scope. Later events start
        // new animations.
        scope.launch {
            sheetState.animateTo(modalBottomSheetLayoutEvent.modalBottomSheetValue)
        }
    }
}
