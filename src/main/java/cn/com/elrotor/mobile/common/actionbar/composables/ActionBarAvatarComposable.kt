/*
 * Shows the user's head in a classic ImageView hosted through AndroidView, 24 units square, only
 * while visibility holds true. On each update it looks up LoginService by its route path and lets
 * that service load the image: with useTheme the top-background variant, otherwise the plain head,
 * both given avatarRes.
 */
package cn.com.elrotor.mobile.common.actionbar.composables

import android.widget.ImageView
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.router.loginutil.LoginService

/**
 * The user's head: the logged-in user's photo, else (with useTheme) the app config's head icon,
 * else avatarRes.
 */
@Composable
fun ActionBarAvatarComposable(
    useTheme: Boolean = true,
    avatarRes: Int = R.mipmap.ic_user_head,
    visibility: MutableState<Boolean> = mutableStateOf(true)
) {
    // Reading visibility.value here lets a caller that passes its own MutableState hide or show
    // the image by changing it.
    if (visibility.value) {
        AndroidView(
            factory = { ImageView(it).apply { contentDescription = "头像" } },
            modifier = Modifier.width(dimenDp(24)).height(dimenDp(24)),
            update = {
                val loginService = RouteServiceManager.provide(LoginService::class.java, "/user_service/login_util")
                if (useTheme) {
                    // it is the ImageView created by the factory; the service loads the image
                    // straight into that view.
                    loginService.loadUserHeadWithTopBg(it.context, it, 0, avatarRes)
                } else {
                    loginService.loadUserHead(it.context, it, avatarRes, false)
                }
            }
        )
    }
}
