/*
 * Builds one Retrofit instance per subclass from a shared static network info, a Moshi stack and
 * an OkHttp client. Construction picks the formal or test base URL, assembles the Moshi adapters,
 * and wires in the NetworkResponse call adapter with GlobalErrorHandler. createService and
 * getService then build service proxies from that Retrofit. setRequiredInfo must run before any
 * subclass is constructed, because init and createHttpClient dereference networkInfo with !!.
 */
package cn.com.elrotor.composebase.network.base

import cn.com.elrotor.composebase.moshi.IPolymorphicJsonAdapterFactory
import cn.com.elrotor.composebase.moshi.MoshiDefaultAdapterFactory
import cn.com.elrotor.composebase.moshi.MoshiDefaultCollectionJsonAdapter
import cn.com.elrotor.composebase.network.environment.IEnvironment
import cn.com.elrotor.composebase.network.interceptor.CommonRequestInterceptor
import cn.com.elrotor.composebase.network.interceptor.ErrorPostInterceptor
import cn.com.elrotor.composebase.network.interceptor.PointsInterceptor
import cn.com.elrotor.composebase.network.kotlincoroutine.globalerrorhandler.GlobalErrorHandler
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.MoshiResultTypeAdapterFactory
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponseAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.ServiceLoader
import java.util.concurrent.TimeUnit

abstract class KotlinCoroutineBaseNetworkApi : IEnvironment {
    /**
     * baseUrl
     */
    protected var baseUrl: String

    /**
     * Retrofit对象
     */
    var retrofit: Retrofit

    init {
        // When isTestEnvironment is false, formalBaseUrl is used; when it is true, testBaseUrl is
        // used. A null networkInfo throws NullPointerException here.
        baseUrl = if (!networkInfo!!.isTestEnvironment) {
            formalBaseUrl
        } else {
            testBaseUrl
        }
        // 创建Moshi
        val moshi = Moshi.Builder()
            .apply {
                // Moshi consults factories registered with add in the order they were added.
                // Result and NetworkResponse types are unwrapped first, then come the polymorphic
                // factories found by ServiceLoader, then the defaults.
                add(MoshiResultTypeAdapterFactory())
                ServiceLoader.load(IPolymorphicJsonAdapterFactory::class.java).forEach {
                    add(it.getJsonAdapterFactory())
                }
                add(MoshiDefaultAdapterFactory)
                add(MoshiDefaultCollectionJsonAdapter)
                // addLast places the reflective Kotlin adapter after Moshi's built-in adapters, so
                // it is the fallback for classes that no earlier factory handles.
                addLast(KotlinJsonAdapterFactory())
            }
            .build()
        // 创建retrofit
        val retrofitBuilder = Retrofit.Builder()
            .apply {
                baseUrl(baseUrl)
                client(createHttpClient())
                addConverterFactory(MoshiConverterFactory.create(moshi))
                // This call adapter lets service methods declare Call<NetworkResponse<Foo>> return
                // types, and GlobalErrorHandler is passed to each adapter it creates.
                addCallAdapterFactory(NetworkResponseAdapterFactory(GlobalErrorHandler()))
                client(createHttpClient())
            }
        retrofit = retrofitBuilder.build()
    }

    /**
     * 创建Service
     */
    open fun <T> createService(service: Class<T>): T {
        return retrofit.create<T>(service)
    }

    /**
     * The same as createService, as the suspend (coroutine) interfaces are got.
     */
    fun <T> getService(service: Class<T>): T = createService(service)

    protected fun createHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(30, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        // Application interceptors run in the order they are added. The common request interceptor
        // acts first, and the logging interceptor, added last, sees the request as modified by all
        // the earlier ones.
        builder.addInterceptor(CommonRequestInterceptor(networkInfo))
        if (extraInterceptor != null) {
            builder.addInterceptor(extraInterceptor!!)
        }
        builder.addInterceptor(ErrorPostInterceptor())
        builder.addInterceptor(PointsInterceptor())
        networkInfo!!.interceptor?.let { builder.addInterceptor(it) }

        // 判断是否需要打印日志
        networkInfo?.let {
            if (it.isDebugMode) {
                val loggingInterceptor = HttpLoggingInterceptor()
                // BODY level logs headers and full request and response bodies, and this happens
                // only when isDebugMode is true.
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                builder.addInterceptor(loggingInterceptor)
            }
        }
        return builder.build()
    }

    /**
     * 额外的拦截器，子类自行提供
     */
    protected abstract val extraInterceptor: Interceptor?

    //动态获取网络所需要的通用信息
    companion object {
        // This value is shared by every subclass instance and stays null until setRequiredInfo is
        // called.
        private var networkInfo: INetworkRequiredInfo? = null

        fun setRequiredInfo(networkRequiredInfo: INetworkRequiredInfo) {
            networkInfo = networkRequiredInfo
        }

        fun isFormalEnvironment(): Boolean {
            return !networkInfo!!.isTestEnvironment
        }
    }

}
