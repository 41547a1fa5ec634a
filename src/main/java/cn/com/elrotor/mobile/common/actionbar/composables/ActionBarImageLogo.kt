/*
 * Shows the action bar logo, loading a configured Android icon URL with Coil and falling back to a
 * bundled image when no URL is set. A remembered derived state turns AppConfigInstance's config
 * into that URL, or an empty string. The whole logo is drawn only while refreshCount is not
 * negative.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import cn.com.elrotor.composebase.dimen.displayMetrics
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import coil.compose.AsyncImage

@Composable
fun ActionBarImageLogoComposable() {
    // Remembered with no keys, so one derived state lives for the composable's lifetime and
    // re-runs only when state read inside it changes.
    val themeImageLogoUrl = remember {
        derivedStateOf {
            AppConfigInstance.run {
                // A negative refreshCount gives an empty string, the same result as a missing or
                // empty icon.
                if (refreshCount.value >= 0) {
                    if (!configData?.newsTopBg?.iconAndroid.isNullOrEmpty()) {
                        configData?.newsTopBg?.iconAndroid
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            }
        }
    }

    if (AppConfigInstance.refreshCount.value >= 0) {
        // An empty URL selects a bundled image, and sIsXinhunan decides which one.
        val model = if (themeImageLogoUrl.value == "") {
            if (BaseApplication.sIsXinhunan) R.drawable.news_top_title else R.mipmap.news_head_name
        } else {
            themeImageLogoUrl.value
        }
        // 像素高度换算为dp
        val logoSizeDp = Dp(
            BaseApplication.INSTANCE!!.resources.getDimensionPixelSize(R.dimen.app_head_name_height) / displayMetrics.density
        )
        // The pixel height is divided by density, so 96 px at density 3.0 gives 32 dp. Only the
        // height is set.
        AsyncImage(
            model = model,
            contentDescription = "Logo",
            modifier = Modifier.height(logoSizeDp)
        )
    }
}
