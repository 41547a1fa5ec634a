package cn.com.elrotor.mobile.common.basicdata.hotsearch

/**
 * Posted on the RxBus each time the hot-search words have been loaded.
 */
class HotSearchListUpdateEvent
