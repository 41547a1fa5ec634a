package cn.com.elrotor.composebase.newslist.composablemanager

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel

/**
 * The renderer of one kind of news list item, registered with @AutoService and found through
 * ServiceLoader by [NewsListComposableManager]: type is the class name of the item model it
 * draws; needHandleOnDestroy asks for onDestroy when a drawn item leaves the list.
 */
interface INewsListComposableService<T : BaseComposableModel> {
    val type: String
    val content: @Composable (T) -> Unit
    val backgroundColor: Color
    val needHandleOnDestroy: Boolean
        get() = false

    fun onDestroy(item: T) {}
}
