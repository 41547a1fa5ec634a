package cn.com.elrotor.composebase.newslist.basenewslist.events.receive

import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel

/**
 * Posted on RxBus to take an item out of the shown list (for example "not interested").
 */
class RemoveRecyclerviewItemEvent(val item: BaseComposableModel?)
