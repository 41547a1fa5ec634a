package cn.com.elrotor.composebase.newslist.basenewslist.events.send

/**
 * Posted on RxBus to stop the video that is playing in a list.
 */
class StopPlayVideoEvent
