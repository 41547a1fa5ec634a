package cn.com.elrotor.composebase.newslist.basenewslist.events.send

/**
 * Posted on RxBus when a news list has been refreshed.
 */
class NewsListRefreshedEvent
