/*
 * Renders the newspaper icon in the action bar. A remembered derived state picks the configured
 * iconHeadNewsPaper URL from AppConfigInstance, and the image falls back to a bundled drawable
 * when that value is empty. Tapping navigates with ARouter to one of two newspaper routes, chosen
 * by BaseApplication.sIsXinhunan. Unlike the logo, this icon is drawn whatever value refreshCount
 * holds.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import coil.compose.AsyncImage
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 报纸
 */
@Composable
fun ActionBarNewsPaperComposable() {
    // The keyless remember keeps a single derived state. It yields an empty string when
    // refreshCount is negative or no icon is configured.
    val themeNewsPaperUrl = remember {
        derivedStateOf {
            AppConfigInstance.run {
                if (refreshCount.value >= 0) {
                    // isNullOrEmpty covers both a null link anywhere in the config chain and an
                    // empty string, so a null never becomes the image model.
                    if (!configData?.newsTopBg?.iconHeadNewsPaper.isNullOrEmpty()) {
                        configData?.newsTopBg?.iconHeadNewsPaper
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            }
        }
    }
    // The fixed 20 by 20 size is the same whether the bundled or the remote icon is shown.
    AsyncImage(
        model = if(themeNewsPaperUrl.value == "") R.drawable.indic_newspaper_svg else themeNewsPaperUrl.value,
        contentDescription = "报纸",
        modifier = Modifier
            .width(dimenDp(20))
            .height(dimenDp(20))
            .clickable(onClick = {
                if (BaseApplication.sIsXinhunan) {
                    // 新湖南
                    ARouter.getInstance().build("/newspaperxhn/").navigation()
                } else {
                    // 其他
                    ARouter.getInstance().build("/newspaper/").navigation()
                }
            }))
}
