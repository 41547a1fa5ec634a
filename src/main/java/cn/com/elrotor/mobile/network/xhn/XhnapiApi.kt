package cn.com.elrotor.mobile.network.xhn

import cn.com.elrotor.composebase.network.base.KotlinCoroutineBaseNetworkApi
import cn.com.elrotor.composebase.network.environment.serverBaseUrl
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import okhttp3.Interceptor
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The xhnapi back-end (comments, uploads), for Rx and plain calls.
 */
object XhnapiApi : KotlinCoroutineBaseNetworkApi() {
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
     * A new map of the parameters a request of the module carries: the module, the app's id and
     * the user's login token.
     */
    @JvmStatic
    fun buildRequestParams(module: String): MutableMap<String, String> = hashMapOf(
        "m" to module,
        "appid" to (BaseApplication.sAppId ?: ""),
        "oauth_token" to SharedPreferencesTools.getUserInfo("oauth_token"),
    )
}
