// Stands in for AndroidVideoCache (com.danikula:videocache, not served on Maven Central): plays the URL as is.
package cn.com.elrotor.mobile.video.util.cache

object ProxyVideoCacheManager {
    fun getProxyUrl(url: String): String = url
}
