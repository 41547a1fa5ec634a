package cn.com.elrotor.composebase.mvvm.composablemodel

/**
 * Where a composable page or item stands: created, shown (resumed) or hidden (paused).
 */
enum class ComposableStatus {
    ON_CREATE,
    ON_RESUMED,
    ON_PAUSED
}
