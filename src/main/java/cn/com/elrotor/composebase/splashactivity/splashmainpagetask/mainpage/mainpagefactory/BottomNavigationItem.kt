package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

import androidx.compose.runtime.Composable

/**
 * A bottom tab of the main page: its title, route and page. The page is left out of the JSON the
 * factory compares.
 */
class BottomNavigationItem(
    val title: String,
    private val route: String,
    @Transient val page: @Composable () -> Unit
) {
    fun route(): String = route
}
