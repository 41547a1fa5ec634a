package cn.com.elrotor.mobile.network.xhn

import cn.com.elrotor.composebase.network.base.KotlinCoroutineBaseNetworkApi
import cn.com.elrotor.composebase.network.environment.serverBaseUrl
import cn.com.elrotor.mobile.base.application.BaseApplication
import okhttp3.Interceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The Xinhunan back-end, for coroutine and Rx interfaces.
 */
object XhnRmtApi : KotlinCoroutineBaseNetworkApi() {
    override val formalBaseUrl: String
        get() = serverBaseUrl()
    override val testBaseUrl: String
        get() = serverBaseUrl()
    override val extraInterceptor: Interceptor?
        get() = null

    init {
        retrofit = retrofit.newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync()).build()
    }

    /**
     * A new map of the parameters every request of this back-end carries: the app's id.
     */
    @JvmStatic
    fun getHeaders(): MutableMap<String, String> = hashMapOf("appid" to (BaseApplication.sAppId ?: ""))
}
