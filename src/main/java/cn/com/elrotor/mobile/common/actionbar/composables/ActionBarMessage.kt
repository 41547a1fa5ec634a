/*
 * Draws a fixed 20 by 20 message icon that opens the push list route through ARouter when tapped,
 * but only for one app id.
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
fun ActionBarMessageComposable() {
    // The model and contentDescription are passed by position, and the model is a bundled
    // drawable.
    AsyncImage(
        R.drawable.icon_message,
        "消息",
        modifier = Modifier
            .width(dimenDp(20))
            .height(dimenDp(20))
            .clickable(onClick = {
                if ("143".equals(BaseApplication.sAppId, ignoreCase = true)) {
                    // The app id check ignores case. For any other sAppId, or a null one, the tap
                    // does nothing.
                    ARouter.getInstance()
                        .build("/xhnnews/pushlist")
                        .navigation()
                }
            })
    )

}
