/*
 * An AR button for the action bar: it draws a 20-unit image only while
 * AppConfigInstance.showArState holds 1. A tap loads an IUnityArService through VocServiceLoader
 * and starts its AR page.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.router.unityar.IUnityArService
import coil.compose.AsyncImage

/**
 * The AR entry, shown while the app config turns AR on; a tap opens the AR module's page.
 */
@Composable
fun ActionBarAr() {
    if (AppConfigInstance.showArState.value == 1) {
        // The context is captured during composition so the click lambda can start the page later.
        val context = LocalContext.current
        AsyncImage(
            model = R.drawable.action_bar_ar,
            contentDescription = "AR",
            modifier = Modifier
                .width(dimenDp(20))
                .height(dimenDp(20))
                .clickable(onClick = {
                    VocServiceLoader.load(IUnityArService::class.java)?.startArPage(context)
                })
        )
    }
}
