package cn.com.elrotor.mobile.network.xhn

import cn.com.elrotor.composebase.network.base.KotlinCoroutineBaseNetworkApi
import cn.com.elrotor.composebase.network.environment.serverBaseUrl
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import okhttp3.Interceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The Xinhunan back-end, for coroutine and Rx interfaces; a logged-in user's requests carry the
 * login token (header oauth_token).
 */
object XhnRmtApi : KotlinCoroutineBaseNetworkApi() {
    override val formalBaseUrl: String
        get() = serverBaseUrl()
    override val testBaseUrl: String
        get() = serverBaseUrl()
    override val extraInterceptor: Interceptor?
        get() = Interceptor { chain ->
            val token = SharedPreferencesTools.getUserInfo("oauth_token")
            chain.proceed(if (token.isNullOrEmpty()) chain.request()
                else chain.request().newBuilder().header("oauth_token", token).build())
        }

    init {
        retrofit = retrofit.newBuilder().addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync()).build()
    }

    /**
     * A new map of the parameters every request of this back-end carries: the app's id.
     */
    @JvmStatic
    fun getAppIdParams(): MutableMap<String, String> = hashMapOf("appid" to (BaseApplication.sAppId ?: ""))
}
