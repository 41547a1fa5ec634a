package cn.com.elrotor.mobile.common.actionbar.composables

import android.annotation.SuppressLint
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance

@SuppressLint("ResourceType")
@Composable
fun ActionBarTitleComposable(title: String = "示例应用", shouldUseTopbarColorConfig: Boolean = true) {
    // Configured title color, or "" to fall back to the default resource color
    val themeTextColor by androidx.compose.runtime.remember {
        derivedStateOf {
            // Reading refreshCount makes this value recompute when the config reloads;
            // configData itself is not observed. remember has no key, so a later change of
            // shouldUseTopbarColorConfig is not picked up.
            if (AppConfigInstance.refreshCount.value >= 0
                && AppConfigInstance.configData?.newsTopBg?.colorColumnTextSelected?.isNotEmpty() == true
                && shouldUseTopbarColorConfig
            )
                AppConfigInstance.configData?.newsTopBg?.colorColumnTextSelected
            else
                ""
        }
    }
    val textColor = Color((if(themeTextColor != ""){
        // ORing in 0xff000000 forces full alpha, e.g. "#1A2B3C" becomes 0xFF1A2B3C.
        themeTextColor!!.removePrefix("#").toLong(16) or 0xff000000
    } else {
        // Reading a color resource as a string is why ResourceType is suppressed.
        BaseApplication.INSTANCE!!.resources.getString(R.color.fragment_title_color)
            .removePrefix("#").toLong(16) or 0xff000000
    }))
    Text(
        text = title,
        color = textColor, fontSize = dimenSp(16),
    )
}
