/*
 * Chooses what fills the space under an optional header from the view model's viewStatus, which is
 * read on each composition. The retry action sets LOADING before calling refresh, so a tip page
 * gives way to the loading page or the content. After a refresh error, a network check picks
 * between the model's error message, its already loaded items and the no-network page.
 */
package cn.com.elrotor.composebase.tips

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus

/**
 * The status pages of a list: under headerContent, the loading page (when showLoadingPage), the
 * empty page, the error page and, when a first page failed without a network, the no-network page
 * (its own items instead when showLocalWhenNoNet and it has some); the content otherwise. The
 * empty and error pages retry on a tap; the no-network page opens its help page.
 */
@Composable
fun TipsComposable(
    viewModel: MvvmBaseComposableModel<*>,
    showLoadingPage: Boolean,
    showLocalWhenNoNet: Boolean,
    startNoNetworkActivity: () -> Unit,
    headerContent: (@Composable () -> Unit)?,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    // Setting LOADING first replaces the empty or error page before refresh runs.
    val retry = {
        viewModel.viewStatus.value = ViewStatus.LOADING
        viewModel.refresh()
    }
    Column(Modifier.fillMaxSize()) {
        headerContent?.invoke()
        Box(Modifier.weight(1f).fillMaxWidth()) {
            when (viewModel.viewStatus.value) {
                // With showLoadingPage false, a LOADING status draws the content as it is, with no
                // spinner page.
                ViewStatus.LOADING -> if (showLoadingPage) LoadingPage() else content()
                ViewStatus.EMPTY -> TipPage("暂无内容", "点击刷新", retry)
                ViewStatus.REFRESH_ERROR -> when {
                    // The network is checked only when this branch composes; an empty errorMessage
                    // falls back to the default text.
                    isNetworkConnected(context) -> TipPage(viewModel.errorMessage.ifEmpty { "加载失败" }, "点击重试", retry)
                    // Both conditions must hold. An empty contentItems list still gets the
                    // no-network page even when showLocalWhenNoNet is true.
                    showLocalWhenNoNet && viewModel.contentItems.isNotEmpty() -> content()
                    else -> TipPage("网络不给力，请检查网络设置", "查看解决方案", startNoNetworkActivity)
                }
                // A failed load-more still draws the content, so the items that loaded earlier
                // stay visible.
                ViewStatus.SHOW_CONTENT, ViewStatus.LOAD_MORE_FAILED -> content()
            }
        }
    }
}

@Composable
private fun LoadingPage() {
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center) {
        CircularProgressIndicator(color = Color(0xFFD32F2F))
        Text("正在加载…", color = Color(0xFF9EA4A9), fontSize = 14.sp, modifier = Modifier.padding(top = 12.dp))
    }
}

/**
 * Shared by the empty, error and no-network pages: a message with a tappable action under it. The
 * padding after clickable widens the tap area around the action text.
 */
@Composable
private fun TipPage(message: String, action: String, onAction: () -> Unit) {
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = androidx.compose.foundation.layout.Arrangement.Center) {
        Text(message, color = Color(0xFF666666), fontSize = 15.sp)
        Text(
            action,
            color = Color(0xFFD32F2F),
            fontSize = 14.sp,
            modifier = Modifier.padding(top = 12.dp).clickable(onClick = onAction).padding(8.dp)
        )
    }
}

@Suppress("DEPRECATION")
private fun isNetworkConnected(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // activeNetworkInfo is null when no network is active, which counts as disconnected.
    return manager.activeNetworkInfo?.isConnected == true
}
