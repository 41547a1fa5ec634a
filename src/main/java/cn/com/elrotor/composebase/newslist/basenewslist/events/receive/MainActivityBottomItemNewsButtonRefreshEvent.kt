package cn.com.elrotor.composebase.newslist.basenewslist.events.receive

/**
 * Posted on RxBus when the main page's news tab is tapped again: the shown list goes to its top
 * and refreshes.
 */
class MainActivityBottomItemNewsButtonRefreshEvent
