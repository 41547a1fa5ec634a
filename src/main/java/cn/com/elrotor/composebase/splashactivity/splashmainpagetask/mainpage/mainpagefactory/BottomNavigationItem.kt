package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

import androidx.compose.runtime.Composable

/**
 * A bottom tab of the main page: its title, route, what a tap on it does while it is shown
 * (onReselect) and its page. The actions are left out of the JSON the factory compares.
 */
class BottomNavigationItem(
    val title: String,
    private val route: String,
    @Transient val onReselect: () -> Unit = {},
    @Transient val page: @Composable () -> Unit
) {
    fun route(): String = route
}
