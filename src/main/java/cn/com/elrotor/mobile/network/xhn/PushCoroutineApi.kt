/*
 * Shared coroutine client for the push back-end: both base URLs are serverBaseUrl(), so the
 * environment choice never changes the host, and no extra interceptor is added.
 */
package cn.com.elrotor.mobile.network.xhn

import cn.com.elrotor.composebase.network.base.KotlinCoroutineBaseNetworkApi
import cn.com.elrotor.composebase.network.environment.serverBaseUrl
import okhttp3.Interceptor

/**
 * The push back-end (device tokens, feedback), for coroutine interfaces.
 */
object PushCoroutineApi : KotlinCoroutineBaseNetworkApi() {
    override val formalBaseUrl: String
        get() = serverBaseUrl()
    override val testBaseUrl: String
        get() = serverBaseUrl()
    override val extraInterceptor: Interceptor?
        get() = null
}
