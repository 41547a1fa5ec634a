package cn.com.elrotor.composebase.splashactivity

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * State of the splash activity's single screen: whether the main page shows, and its selected
 * bottom tab.
 */
class SplashViewModel : ViewModel() {
    val showMainPage = mutableStateOf(false)
    val selectedRoute = mutableStateOf<String?>(null)

    fun isReady(): Boolean = showMainPage.value
}
