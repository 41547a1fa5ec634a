/*
 * Builds the news tab in Compose. NewsHomeViewModel holds the selected tab index and a
 * NewsChannelModel that starts loading as soon as the view model is created. NewsHomeComposable
 * reads both as state, so it recomposes when the channels arrive or fail and when a tab is picked.
 * It shows a tip for loading, failure or no channels; otherwise it shows a scrollable tab row
 * above XhnNewsCategoryComposable for the chosen channel. Each page is keyed by channel id and
 * receives the channel's NewsListParams and a status that follows the host lifecycle's resume and
 * pause.
 */
package com.evnedor.wxhn.newslist.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.newslist.basenewslist.NewsListParams
import cn.com.elrotor.composebase.theme.ComposeTheme
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtChannelListBean

/**
 * The news tab's state for the life of its activity: the channels and the one chosen.
 */
class NewsHomeViewModel : ViewModel() {
    /**
     * Loading starts here, once per view model, so recompositions and configuration changes do not
     * trigger another fetch.
     */
    val channelModel = NewsChannelModel().also { it.loadData() }
    val selected = mutableStateOf(0)

    override fun onCleared() {
        // Releases the channel model when the view model's owner is gone for good.
        channelModel.release()
    }
}

/**
 * The news tab: the bar of the channels from the back-end over the page of the chosen one, shown
 * (resumed) while its activity is.
 */
@Composable
fun NewsHomeComposable() {
    // Scoped to the nearest ViewModelStoreOwner, so the same instance, with its loaded channels,
    // survives recomposition.
    val viewModel = viewModel<NewsHomeViewModel>()
    val channels = viewModel.channelModel.channels.value
    ComposeTheme {
        when {
            // The failure tip takes priority over loading only while no list has arrived; a tap on
            // it calls refresh on the channel model.
            channels == null && viewModel.channelModel.failed.value -> Tip("加载失败，点击重试") { viewModel.channelModel.refresh() }
            channels == null -> Tip("正在加载…") {}
            // An empty list also offers a retry, through the same refresh.
            channels.isEmpty() -> Tip("暂无栏目") { viewModel.channelModel.refresh() }
            else -> Column(Modifier.fillMaxSize()) {
                // Keeps the stored index valid when a refresh brings fewer channels: with 3
                // channels and 4 stored, tab 2 is shown. The range is never empty here, because
                // the empty case is handled above.
                val selected = viewModel.selected.value.coerceIn(channels.indices)
                ScrollableTabRow(
                    selectedTabIndex = selected,
                    backgroundColor = Color.White,
                    contentColor = Color(0xFFD32F2F),
                    edgePadding = 0.dp
                ) {
                    channels.forEachIndexed { index, channel ->
                        Tab(
                            selected = index == selected,
                            onClick = { viewModel.selected.value = index },
                            text = { Text(channel.title.orEmpty()) },
                            selectedContentColor = Color(0xFFD32F2F),
                            unselectedContentColor = Color(0xFF333333)
                        )
                    }
                }
                // weight gives the page all the height left below the tab row.
                Box(Modifier.weight(1f).fillMaxWidth()) {
                    val channel = channels[selected]
                    // Keying by channel id drops the remembered params and status when the tab
                    // changes, so the page starts fresh for the new channel.
                    key(channel.id) {
                        // remember keeps one NewsListParams per keyed channel instead of creating
                        // a new object on each recomposition.
                        XhnNewsCategoryComposable(remember { channel.toParams() }, rememberResumedStatus())
                    }
                }
            }
        }
    }
}

/**
 * Builds fresh params from the channel's id, title, class id, class type, url and channel id; it
 * runs once per channel page through remember.
 */
private fun XhnRmtChannelListBean.Channel.toParams() = NewsListParams().also {
    it.id = id
    it.title = title
    it.classId = classId
    it.classType = classType
    it.url = url
    it.channelId = channelId
}

/**
 * ON_RESUMED while the lifecycle owner is resumed, ON_PAUSED while it is not.
 */
@Composable
private fun rememberResumedStatus(): androidx.compose.runtime.MutableState<ComposableStatus> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts from the owner's current state, so a page created while the activity is already
    // resumed reports ON_RESUMED at once.
    val status = remember {
        mutableStateOf(
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) ComposableStatus.ON_RESUMED else ComposableStatus.ON_PAUSED
        )
    }
    // Keyed by the owner: the observer is added once, and removed when the composable leaves or
    // the owner changes.
    DisposableEffect(lifecycleOwner) {
        // Other events, such as ON_START or ON_STOP, leave the status as it is.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> status.value = ComposableStatus.ON_RESUMED
                Lifecycle.Event.ON_PAUSE -> status.value = ComposableStatus.ON_PAUSED
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    return status
}

@Composable
private fun Tip(text: String, onClick: () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Only the text and its padding respond to taps, not the whole box; the loading tip passes
        // an action that does nothing.
        Text(text, color = Color(0xFF666666), modifier = Modifier.clickable(onClick = onClick).padding(12.dp))
    }
}
