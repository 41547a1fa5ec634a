/*
 * Draws a fixed 20dp short-video icon from a bundled drawable. Tapping opens the shared web route
 * with a hard-coded page, but only when BaseApplication.sAppId equals "79" ignoring case. For any
 * other app id, the tap does nothing.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.R
import coil.compose.AsyncImage
import com.alibaba.android.arouter.launcher.ARouter

@Composable
fun ActionBarVideoComposable() {
    val videoModifier = Modifier
        .width(dimenDp(20))
        .height(dimenDp(20))
        .clickable(onClick = {
            if ("79".equals(BaseApplication.sAppId, true)) {
                // This uses the same route as the sign-in icon, but passes a literal url instead
                // of a config value.
                ARouter.getInstance().build("/social_sdk_library/web")
                    .withString("url", "https://subsite.example/subsite/?appid=79&subid=114")
                    .navigation()
            }
        })
    AsyncImage(
        modifier = videoModifier,
        model = R.drawable.ic_short_video,
        contentDescription = "视频",
    )
}
