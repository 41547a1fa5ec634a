/*
 * Draws a 24dp daily sign-in icon in the action bar, but only while AppInfoManager.pointsState is
 * true. The icon comes from config-supplied URLs when a signed-state URL is set, and from bundled
 * drawables otherwise. TodaySign.todaySignedState decides which of the two images is shown.
 * Tapping opens the shared web route with AppInfoManager.pointsUrl. A lifecycle observer asks
 * TodaySign to refresh on each resume while the user is not yet signed.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.appinfo.AppInfoManager
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign.TodaySign
import coil.compose.AsyncImage
import com.alibaba.android.arouter.launcher.ARouter

@Composable
fun ActionBarTodaySignComposable() {
    // When pointsState is false, nothing is drawn and no lifecycle observer is registered.
    if (AppInfoManager.pointsState.value) {
        val themeTodaySignUrl by remember {
            derivedStateOf {
                // The refreshCount read makes the icon URLs recompute after each config
                // reload.
                if (AppConfigInstance.refreshCount.value >= 0 && AppConfigInstance.configData?.newsTopBg?.newsTopTodaySigned != null && (AppConfigInstance.configData?.newsTopBg?.newsTopTodaySigned?.isNotEmpty()
                        ?: false)
                )
                    AppConfigInstance.configData?.newsTopBg?.newsTopTodaySigned
                else
                    ""
            }
        }
        // This mirrors the signed URL for the unsigned image. Both fall back to "" when the field
        // is null or empty.
        val themeTodayUnsignUrl by remember {
            derivedStateOf {
                if (AppConfigInstance.refreshCount.value >= 0 && AppConfigInstance.configData?.newsTopBg?.newsTopTodayUnsign != null && (AppConfigInstance.configData?.newsTopBg?.newsTopTodayUnsign?.isNotEmpty()
                        ?: false)
                )
                    AppConfigInstance.configData?.newsTopBg?.newsTopTodayUnsign
                else
                    ""
            }
        }
        val signBackgroundModifier = Modifier
            .width(dimenDp(24))
            .height(dimenDp(24))
            .clickable(onClick = {
                ARouter.getInstance().build("/social_sdk_library/web")
                    .withString("url", AppInfoManager.pointsUrl)
                    .navigation()
            })
        // Only the signed URL's emptiness picks the source. For example, an empty signed URL with
        // todaySignedState true gives R.drawable.action_bar_today_signed. A non-empty signed URL
        // with state false gives themeTodayUnsignUrl.
        AsyncImage(
            modifier = signBackgroundModifier,
            model = if (themeTodaySignUrl == "")
                if (TodaySign.todaySignedState.value) R.drawable.action_bar_today_signed else R.drawable.action_bar_today_unsign
            else if (TodaySign.todaySignedState.value) themeTodaySignUrl else themeTodayUnsignUrl,
            contentDescription = "今日签到",
        )

        // 签到状态刷新
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on lifecycleOwner, so a new owner removes the old observer and registers a fresh
        // one.
        DisposableEffect(lifecycleOwner) {
            // Refresh runs only on ON_RESUME while still unsigned, so no more refresh calls are
            // made once the state turns true.
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME && !TodaySign.todaySignedState.value) {
                    TodaySign.refresh()
                }
            }

            lifecycleOwner.lifecycle.addObserver(observer)

            // Removing the observer here keeps it from outliving this composable.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
    }
}
