package cn.com.elrotor.mobile.wxhn.mainpage

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView

/**
 * A fragment as the page of a main-page tab: while the tab shows, the activity's fragment manager
 * hosts the fragment that create makes, under the tag, in a container of this page.
 */
@Composable
fun FragmentPage(tag: String, create: () -> Fragment) {
    val activity = LocalContext.current as FragmentActivity
    val containerId = remember(tag) { View.generateViewId() }
    AndroidView(modifier = Modifier.fillMaxSize(), factory = { FragmentContainerView(it).apply { id = containerId } })
    DisposableEffect(tag) {
        val manager = activity.supportFragmentManager
        val fragment = create()
        manager.beginTransaction().replace(containerId, fragment, tag).commitNowAllowingStateLoss()
        onDispose {
            if (!manager.isDestroyed) manager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
        }
    }
}
