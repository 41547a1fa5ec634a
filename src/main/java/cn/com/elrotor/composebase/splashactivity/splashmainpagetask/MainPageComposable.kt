/*
 * Builds the main screen, optionally wrapped in a modal bottom sheet, and then always draws the
 * splash page from the hosting activity. When the sheet is enabled, the sheet state and coroutine
 * scope are shared by the back handler, the RxBus subscriber object and the visibility effect. Bus
 * events can drive the sheet to a new value. Hiding the sheet or disposing the composable posts
 * StopPlayVideoEvent. Sheet visibility is mirrored into the global sheetExpanded flag.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.dimen.displayMetrics
import cn.com.elrotor.composebase.newslist.basenewslist.events.send.StopPlayVideoEvent
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.BaseSplashActivity
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.MainPage
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainComposableFactory
import cn.com.elrotor.composebase.utils.modalbottomsheet.ModalBottomSheetLayoutV2
import cn.com.elrotor.composebase.utils.modalbottomsheet.rememberModalBottomSheetState
import kotlinx.coroutines.launch

const val DEFAULT_PAGE_SIZE = 100

/**
 * Global state holding whether the sheet is visible. It is written only by the LaunchedEffect
 * below.
 */
var sheetExpanded = mutableStateOf(false)

@Composable
@ExperimentalMaterialApi
fun MainPageComposable(
    viewModel: SplashViewModel,
    showMainPage: Boolean
) {
    // The factory must already be set here, because the !! throws when it is null. The same
    // factory decides both the branch and the sheet content.
    if (mainComposableFactory!!.isBottomSheetEnabled()) {
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val scope = rememberCoroutineScope()//Compose函数体里提供出一个跟当前生命周期绑定的CoroutineScope对象
        // Back presses are intercepted only while the sheet is not Hidden. hide() is a suspend
        // call, so it runs in the remembered scope.
        BackHandler(sheetState.currentValue != ModalBottomSheetValue.Hidden) {
            scope.launch { sheetState.hide() }
        }
        val lifeCycleOwner = LocalLifecycleOwner.current
        ModalBottomSheetLayoutV2(
            sheetContent = {
                Column(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Reads the platform status bar height in pixels through the application's
                    // resources, not the local context.
                    val resourceId: Int = ComposeBaseApplication.application!!.resources.getIdentifier("status_bar_height", "dimen", "android")
                    //根据资源ID获取响应的尺寸值
                    val statusBarHeightPx = ComposeBaseApplication.application!!.resources.getDimensionPixelSize(resourceId)
                    //展开时在顶部留出状态栏高度
                    if (sheetState.currentValue == ModalBottomSheetValue.Expanded) {
                        // Converts pixels to dp by dividing by density; for example, 72px at
                        // density 2.75 gives about 26.2dp. The spacer is added only when the sheet
                        // is fully Expanded.
                        Spacer(modifier = Modifier.height((statusBarHeightPx / displayMetrics.density).dp))
                    }
                    mainComposableFactory.bottomSheetComposable()
                }
            },
            sheetState = sheetState,
            sheetElevation = 0.dp,
            sheetBackgroundColor = Color.Transparent,
            scrimColor = Color(0x7F000000)
        ) {
            MainPage(viewModel, showMainPage)
        }
        // A new object is built on every recomposition. The effect, keyed on the lifecycle owner,
        // registers only the instance present when it starts. Later instances share the same scope
        // and sheet state but are never registered.
        val mainPageRxBusObject = MainPageRxBusObject(scope, sheetState)
        DisposableEffect(lifeCycleOwner) {
            RxBus.getInstance().register(mainPageRxBusObject)
            onDispose {
                // Video playback is stopped before the subscriber is removed, so leaving the
                // screen also stops playback.
                RxBus.getInstance().post(StopPlayVideoEvent())
                RxBus.getInstance().unregister(mainPageRxBusObject)
            }
        }
        // Reading isVisible during composition makes the effect below restart whenever visibility
        // flips.
        val visible = sheetState.isVisible
        // Get current value of our `visible` flag
        LaunchedEffect(visible) {
            // This also runs on first composition, while the sheet is still Hidden, so one
            // StopPlayVideoEvent is posted at start.
            if(sheetState.isVisible.not()){
                RxBus.getInstance().post(StopPlayVideoEvent())
            }
            sheetExpanded.value = sheetState.isVisible
        }
    } else {
        // Without a bottom sheet, the main page is shown directly, and no bus registration or
        // visibility tracking takes place.
        MainPage(viewModel, showMainPage)
    }
    // The cast throws if the composable is hosted by anything other than a BaseSplashActivity. The
    // splash page is composed after the main content in both branches.
    var activity = LocalContext.current as BaseSplashActivity
    activity.SplashPage()
}
