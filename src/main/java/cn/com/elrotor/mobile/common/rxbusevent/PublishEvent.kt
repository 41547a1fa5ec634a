package cn.com.elrotor.mobile.common.rxbusevent

/**
 * Something (a comment) was published.
 */
class PublishEvent
