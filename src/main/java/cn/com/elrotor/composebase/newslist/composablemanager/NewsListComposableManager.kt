package cn.com.elrotor.composebase.newslist.composablemanager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel
import java.util.ServiceLoader

/**
 * The registry of the news list's item renderers: every [INewsListComposableService] found by
 * ServiceLoader, by the class name of the item model it draws.
 */
object NewsListComposableManager {
    private val services: Map<String, INewsListComposableService<BaseComposableModel>> by lazy {
        @Suppress("UNCHECKED_CAST")
        ServiceLoader.load(INewsListComposableService::class.java, INewsListComposableService::class.java.classLoader)
            .associate { it.type to it as INewsListComposableService<BaseComposableModel> }
    }

    private fun findService(item: BaseComposableModel): INewsListComposableService<BaseComposableModel>? =
        services[item.javaClass.name]

    /**
     * Draws the item with its renderer on the renderer's background; an item no renderer draws
     * shows nothing.
     */
    @Composable
    fun ItemContent(item: BaseComposableModel) {
        val service = findService(item) ?: return
        Box(Modifier.fillMaxWidth().background(service.backgroundColor)) {
            service.content(item)
        }
        if (service.needHandleOnDestroy) {
            DisposableEffect(item) {
                onDispose { service.onDestroy(item) }
            }
        }
    }
}
