package cn.com.elrotor.mobile.wxhn.mainpage

import cn.com.elrotor.composebase.newslist.basenewslist.events.receive.MainActivityBottomItemNewsButtonRefreshEvent
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.BottomNavigationItem
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.DialogPopupTask
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.MainComposableFactory
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.common.router.loginutil.LoginService
import com.evnedor.wxhn.activity.R
import com.evnedor.wxhn.newslist.home.NewsHomeComposable
import com.google.auto.service.AutoService
import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.Fragment

/**
 * The app's main page: its bottom tabs and their pages; the news tab shows the news channels, and
 * a tap on it while shown refreshes the shown list; the media tab is the media module's page.
 */
@AutoService(MainComposableFactory::class)
class XhnMainComposableFactory : MainComposableFactory() {
    override fun loadBottomNavigationItems(): List<BottomNavigationItem> {
        val res = BaseApplication.INSTANCE.resources
        return listOf(
            BottomNavigationItem(res.getString(R.string.main_tab_news), "news", {
                RxBus.getInstance().post(MainActivityBottomItemNewsButtonRefreshEvent())
            }) { NewsHomeComposable() },
            BottomNavigationItem(res.getString(R.string.main_tab_media), "media") {
                FragmentPage("media") {
                    ARouter.getInstance().build("/xhnmedia//mediafragment").navigation() as Fragment
                }
            },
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
