/*
 * Keeps a main page's bottom navigation items and popup dialog tasks in Compose snapshot lists. At
 * construction, the subclass loaders fill both lists, and only then does initPages run. Bus
 * subscriptions reload the navigation items when app configuration finishes and call
 * reloadMainPage on a new splash activity event.
 */
package cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.rxbusevent.NewSplashActivityEvent

import com.google.gson.Gson

abstract class MainComposableFactory() {
    abstract fun loadBottomNavigationItems(): List<BottomNavigationItem>
    abstract fun loadDialogPopupTasks(): List<DialogPopupTask>

    val bottomNavigationItems: SnapshotStateList<BottomNavigationItem> =
        mutableStateListOf<BottomNavigationItem>()
    val dialogPopupTasks: SnapshotStateList<DialogPopupTask> = mutableStateListOf<DialogPopupTask>()

    open fun isBottomSheetEnabled(): Boolean = false

    init {
        // 加载导航项和弹窗任务，并初始化页面
        bottomNavigationItems.addAll(loadBottomNavigationItems())

        dialogPopupTasks.addAll(loadDialogPopupTasks())

        initPages()
    }

    /**
     * 初始化页面
     */
    abstract fun initPages()
    fun findItemByRoute(route: String?): BottomNavigationItem? {
        // Returns the first item whose route equals the argument, or null if none does; a null
        // route matches an item whose route() is null.
        return bottomNavigationItems.find { it.route() == route }
    }

    @Subscribe()
    fun onAppConfigFinished(event: AppConfigFinishEvent) {
        // Calls the subclass loader again on every event, so it must be able to run after
        // construction too.
        val result = loadBottomNavigationItems()
        // 判断新加载返回的导航与原导航序列化后的内容是否相同
        // 如果相同，就不触发下列代码存改，防止没必要的页面刷新
        if (Gson().toJson(bottomNavigationItems)==Gson().toJson(result)){
            return
        }
        // Clears and refills in place, so composables reading the same list instance recompose
        // with the new items.
        bottomNavigationItems.clear()
        bottomNavigationItems.addAll(result)
    }

    @Subscribe()
    fun onNewSplashActivity(event: NewSplashActivityEvent) {
        reloadMainPage()
    }

    abstract fun reloadMainPage()

    @Composable
    open fun bottomSheetComposable(){

    }
}
