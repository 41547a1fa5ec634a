package cn.com.elrotor.mobile.wxhn.mainpage

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.DialogPopupTask
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.basicdata.usergrow.pointconfig.AppPointsInfo
import cn.com.elrotor.mobile.common.basicdata.usergrow.views.TodaySignDialog

/**
 * The day's login reward over the main page (TodaySignDialog: the prompt to log in for it, or the
 * award itself), once points are on and their rules have come. TodaySignDialog keeps to once a
 * day itself; no other popup waits for it to end.
 */
class TodaySignPopupTask : DialogPopupTask {
    @Composable
    override fun Popup() {
        val activity = LocalContext.current as? Activity ?: return
        if (!AppInfoManager.isPointsEnabled || AppPointsInfo.config.value == null) return
        LaunchedEffect(Unit) {
            TodaySignDialog.showTodaySignDialog(activity) {}
        }
    }
}
