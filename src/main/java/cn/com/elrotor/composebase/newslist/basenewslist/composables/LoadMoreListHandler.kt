package cn.com.elrotor.composebase.newslist.basenewslist.composables

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Calls onLoadMore when the list is shown down to its last spanCount items; once for each length
 * the list reaches, so a page that does not fill the screen asks for the next at once.
 */
@Composable
fun LoadMoreListHandler(scrollState: ScrollableState?, spanCount: Int, onLoadMore: () -> Unit) {
    if (scrollState == null) return
    val lengthAtEnd by remember(scrollState, spanCount) {
        derivedStateOf {
            val (lastVisible, total) = when (scrollState) {
                is LazyListState -> scrollState.layoutInfo.let { (it.visibleItemsInfo.lastOrNull()?.index ?: -1) to it.totalItemsCount }
                is LazyGridState -> scrollState.layoutInfo.let { (it.visibleItemsInfo.lastOrNull()?.index ?: -1) to it.totalItemsCount }
                else -> -1 to 0
            }
            if (total > 0 && lastVisible >= total - 1 - spanCount) total else 0
        }
    }
    LaunchedEffect(lengthAtEnd) {
        if (lengthAtEnd > 0) onLoadMore()
    }
}

/**
 * The foot of a list loaded to its end.
 */
@Composable
fun LoadMoreListHandlerItem() {
    Box(Modifier.fillMaxWidth().padding(vertical = 12.dp), contentAlignment = Alignment.Center) {
        Text("没有更多了", color = Color(0xFF9EA4A9), fontSize = 13.sp)
    }
}
