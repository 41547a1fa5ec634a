package cn.com.elrotor.mobile.wxhn.mainpage

import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.MainActivityBottomItemNewsButtonRefreshEvent
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.BottomNavigationItem
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.DialogPopupTask
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.MainComposableFactory
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.common.actionbar.views.ActionBar
import cn.com.elrotor.mobile.common.router.loginutil.LoginService
import com.evnedor.wxhn.activity.R
import com.evnedor.wxhn.newslist.home.NewsHomeComposable
import com.google.auto.service.AutoService
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * The app's main page: its bottom tabs and their pages; the news tab shows the news channels, and
 * a tap on it while shown refreshes the shown list.
 */
@AutoService(MainComposableFactory::class)
class XhnMainComposableFactory : MainComposableFactory() {
    override fun loadBottomNavigationItems(): List<BottomNavigationItem> {
        val res = BaseApplication.INSTANCE.resources
        return listOf(
            BottomNavigationItem(res.getString(R.string.main_tab_news), "news", {
                RxBus.getInstance().post(MainActivityBottomItemNewsButtonRefreshEvent())
            }) { NewsHomeComposable() },
            BottomNavigationItem(res.getString(R.string.main_tab_media), "media") { MediaTopBar() },
            BottomNavigationItem(res.getString(R.string.main_tab_user_center), "user_center") {
                FragmentPage("user_center") {
                    RouteServiceManager.provide(LoginService::class.java, "/user_service/login_util")
                        .getUserCenterFragment(BaseApplication.INSTANCE)
                }
            }
        )
    }

    override fun loadDialogPopupTasks(): List<DialogPopupTask> = listOf(TodaySignPopupTask())

    override fun initPages() {
    }

    override fun reloadMainPage() {
        bottomNavigationItems.clear()
        bottomNavigationItems.addAll(loadBottomNavigationItems())
    }
}

/**
 * The media tab's top bar, as the media page (MediaFragment) builds it in this build: the items of
 * action_bar_config_for_media_tabs over the bundled background.
 */
@Composable
private fun MediaTopBar() {
    AndroidView({ context ->
        ActionBar(context, ActionBar.ActionBarParams().apply {
            itemsArrayId = R.array.action_bar_config_for_media_tabs
            title = ""
            useAppConfig = false
        })
    }, Modifier.fillMaxWidth())
}
