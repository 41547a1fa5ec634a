package cn.com.elrotor.composebase.newslist.basenewslist.events.send

/**
 * Posted on RxBus while a news list scrolls.
 */
class ListScrollEvent
