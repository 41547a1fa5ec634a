/*
 * Builds the main page from the first MainComposableFactory that the service loader finds. The
 * factory's bottom items decide which page shows. The selected route is kept in SplashViewModel
 * rather than in composition. Nothing is drawn until showMainPage is true and the factory lists at
 * least one item.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.SplashViewModel
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.MainComposableFactory
import java.util.ServiceLoader

/**
 * The app's main page factory, found through ServiceLoader and subscribed to the bus.
 */
val mainComposableFactory: MainComposableFactory by lazy {
    // Loaded once, on first read, and registered on the bus at that moment, so the factory's
    // Subscribe methods receive posted events from then on.
    ServiceLoader.load(MainComposableFactory::class.java).first().also { RxBus.getInstance().register(it) }
}

/**
 * The selected tab's page above the bottom tabs, then the factory's popups. A tap on the shown tab
 * runs its onReselect.
 */
@Composable
fun MainPage(viewModel: SplashViewModel, showMainPage: Boolean) {
    if (!showMainPage) return
    val items = mainComposableFactory.bottomNavigationItems
    if (items.isEmpty()) return
    // A null or unknown route falls back to the first item. For example, before any tap
    // selectedRoute is null, so items[0] is shown and highlighted.
    val selected = items.find { it.route() == viewModel.selectedRoute.value } ?: items[0]
    Column {
        Box(Modifier.weight(1f).fillMaxWidth()) { selected.page() }
        BottomNavigation(backgroundColor = Color.White) {
            items.forEach { item ->
                val isSelected = item === selected
                val color = if (isSelected) Color(0xFFD32F2F) else Color(0xFF757575)
                BottomNavigationItem(
                    selected = isSelected,
                    onClick = { if (isSelected) item.onReselect() else viewModel.selectedRoute.value = item.route() },
                    icon = { Box(Modifier.size(20.dp).background(color, CircleShape)) },
                    label = { Text(item.title, color = color) }
                )
            }
        }
    }
    // The popups are drawn after the Column, so they lie over both the page and the tabs.
    mainComposableFactory.dialogPopupTasks.forEach { it.Popup() }
}
