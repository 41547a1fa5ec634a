package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

import androidx.compose.runtime.Composable

/**
 * A popup the main page shows over its tabs once it is shown.
 */
interface DialogPopupTask {
    @Composable
    fun Popup()
}
