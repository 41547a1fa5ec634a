package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Posted on RxBus when a news page is shown, for the main page's news button: whether it shows its
 * refresh sign, whether that turns, and the page (from).
 */
class MainActivityBottomItemNewsButtonUpdateEvent(
    val showRefresh: Boolean,
    val isRefreshing: Boolean,
    val from: String
)
