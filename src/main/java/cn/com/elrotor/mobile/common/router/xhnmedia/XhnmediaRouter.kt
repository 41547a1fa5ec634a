package cn.com.elrotor.mobile.common.router.xhnmedia

/**
 * The media module's settings for its callers: the page the media tab opens on.
 */
object XhnmediaRouter {
    var defaultTabIndex = 0
}
