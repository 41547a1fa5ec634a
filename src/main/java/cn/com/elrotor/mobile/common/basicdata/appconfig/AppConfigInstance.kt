/*
 * Loads the app configuration, applies it to global settings and shared preferences, and exposes
 * parts of it as Compose state. loadConfig builds the request parameters. In the Xinhunan build it
 * calls XhnRmtNewsListApiInterface.fetchAppConfig as a coroutine and passes the result to
 * handleConfig or loadFail. In the other build it uses the Rx cloud API, which reports back
 * through BaseObserver. handleConfig compares the new data, as Moshi JSON, with configJson and
 * skips configs already applied. The refresh-background index is kept in preferences, advanced on
 * each return to the foreground and used to pick an image from configData.refreshBgImage.
 */
package cn.com.elrotor.mobile.common.basicdata.appconfig

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.AppConfigFinishEvent
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.base.util.Tools
import cn.com.elrotor.mobile.common.actionbar.tablayout.ThemeManager
import cn.com.elrotor.mobile.common.api.XhnCloudNewsListApiInterface
import cn.com.elrotor.mobile.common.api.XhnRmtNewsListApiInterface
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg
import cn.com.elrotor.mobile.common.beans.AppConfigBean
import cn.com.elrotor.mobile.common.beans.AppConfigData
import cn.com.elrotor.mobile.common.beans.MoshiHuodong
import cn.com.elrotor.mobile.common.beans.MoshiNewsTopBg
import cn.com.elrotor.mobile.common.beans.ShortVideoNavBean
import cn.com.elrotor.mobile.common.rxbusevent.HuodongEvent
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.net.URL

import kotlin.jvm.JvmField

private const val PREF_KEY_XHN_CLOUD_APP_CONFIG = "pref_key_xhn_cloud_app_config"

/**
 * updateFromCache is read once, from whether the app is in the foreground when this object is
 * first initialised.
 */
object AppConfigInstance : MvvmBaseModel<AppConfigBean, AppConfigData>(
    isAsyncPost = false,
    spKey = PREF_KEY_XHN_CLOUD_APP_CONFIG,
    spJson = "",
    containData = false,
    updateFromCache = ForegroundManager.getInstance().isForeground
),ForegroundManager.Listener {
    /**
     * Data of the last config applied by handleConfig; it stays null until the first config with
     * data.
     */
    var configData: AppConfigData? = null
    private var newsDetailCssAndJsModel: NewsDetailCssAndJsModel? = null
    var isNeedUpdate = false

    /**
     * Written on an RxJava io thread by decodeWatermark and kept until a later decode succeeds.
     */
    var watermarkBitmap: Bitmap? = null
        private set

    // 刷新次数
    val refreshCount: MutableState<Int> = mutableStateOf(0)
    val newsTopBg: MutableState<String> = mutableStateOf("")
    /**
     * Moshi JSON of the last applied data, written last in handleConfig. It starts empty, so the
     * first config with data never matches it.
     */
    var configJson = ""

    init {
        ForegroundManager.getInstance().addListener(this)
    }

    @SuppressLint("CheckResult")
    private fun loadWatermark(urlStr: String) {
        // The download and decode run on the io scheduler, off the calling thread. The
        // subscription is not kept, so it cannot be cancelled.
        Observable.just(urlStr).subscribeOn(Schedulers.io())
            .subscribe { decodeWatermark(urlStr, it) }
    }

    /**
     * Any exception is printed and leaves watermarkBitmap as it was. BitmapFactory returns null
     * for data it cannot decode, and that null replaces the old bitmap.
     */
    private fun decodeWatermark(urlStr: String, emittedUrl: String?) {
        try {
            // emittedUrl is urlStr itself, so this only skips an empty URL.
            if (emittedUrl != null && !TextUtils.isEmpty(
                    emittedUrl
                )
            ) {
                watermarkBitmap =
                    BitmapFactory.decodeStream(URL(urlStr).openStream())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the shortVideo list of the first tab with id "3" whose list is not empty. For
     * example, tabs [id "1", id "3" with 2 entries] give those 2 entries. A tab "3" with an empty
     * list is passed over, and if nothing matches the result is null.
     */
    fun getShortVideoNavs(): List<ShortVideoNavBean>? {
        if (configData?.tabs != null) {
            for (tab in configData!!.tabs!!) {
                if (tab.id == "3") { // 视频频道
                    if (tab.shortVideo != null && !tab?.shortVideo!!.isEmpty()) {
                        return tab.shortVideo
                    }
                }
            }
        }
        return null
    }

    override fun handleConfig(config: AppConfigBean, isFromCache: Boolean) {
        if (config.data != null) {
            // Identical data ends handleConfig here. In that case nothing below runs, including
            // notifyResult and AppConfigFinishEvent.
            if ((MoshiUtils.moshi.adapter(AppConfigData::class.java).toJson(config.data) ?: "") != configJson) {
                refreshCount.value = refreshCount.value + 1
                // configData is set before notifyResult and the event, so listeners already see
                // the new data. The fields further down, such as isNeedUpdate and newsTopBg, are
                // updated only after the event is posted.
                configData = config.data
                notifyResult(config, config.data, isFromCache)
                RxBus.getInstance().post(AppConfigFinishEvent())
                if (configData?.detail != null) {
                    if (!TextUtils.isEmpty(configData!!.detail!!.contentCss) || !TextUtils.isEmpty(configData!!.detail!!.contentJs)) {
                        // The model is created lazily once and reused for later configs. It is
                        // only asked to load assets when CSS or JS is non-empty.
                        if (newsDetailCssAndJsModel == null) {
                            newsDetailCssAndJsModel = NewsDetailCssAndJsModel()
                        }
                        newsDetailCssAndJsModel!!.loadNewsDetailAssets(
                            configData!!.detail!!.contentCss,
                            configData!!.detail!!.contentJs
                        )
                    }
                }
                // 批量设置到SharedPreferencesTools中
                if (BaseApplication.sIsXinhunan) {
                    // A null refreshBg leaves the stored refresh text untouched. Only a present
                    // list overwrites it, with its JSON or with an empty string.
                    if (config.data!!.refreshBg != null) {
                        val refreshJson = MoshiUtils.moshi.adapter(List::class.java).toJson(
                            config.data!!.refreshBg
                        ) ?: ""
                        if (!TextUtils.isEmpty(refreshJson)) {
                            SharedPreferencesTools.setRefreshText(
                                BaseApplication.INSTANCE,
                                refreshJson
                            )
                        } else {
                            SharedPreferencesTools.setRefreshText(BaseApplication.INSTANCE, "")
                        }
                    }
                    // The token is written on every applied config, and a missing or empty token
                    // clears the stored one.
                    if (!TextUtils.isEmpty(config.data!!.uuidToken)) {
                        SharedPreferencesTools.setUuidToken(
                            BaseApplication.INSTANCE,
                            config.data!!.uuidToken
                        )
                    } else {
                        SharedPreferencesTools.setUuidToken(BaseApplication.INSTANCE, "")
                    }
                    // As with refreshBg, a null uidComemt keeps the stored value.
                    if (config.data!!.uidComemt != null) {
                        val uidJson =
                            MoshiUtils.moshi.adapter(List::class.java).toJson(config.data!!.uidComemt)
                                ?: ""
                        if (!TextUtils.isEmpty(uidJson)) {
                            SharedPreferencesTools.setVVip(BaseApplication.INSTANCE, uidJson)
                        } else {
                            SharedPreferencesTools.setVVip(BaseApplication.INSTANCE, "")
                        }
                    }
                    if (config.data!!.shortVideo != null) { // 短视频配置项
                        // A null value becomes -1 and is skipped, while 0 or more is stored. For
                        // example, null is skipped, 0 is saved and 60 is saved.
                        if ((config.data!!.shortVideo!!.recordMaxDuration ?: -1) >= 0) {
                            SharedPreferencesTools.setRecordMaxDuration(config.data!!.shortVideo!!.recordMaxDuration!!)
                        }
                        if ((config.data!!.shortVideo!!.videoMaxSize ?: -1) >= 0) {
                            SharedPreferencesTools.setRecordFileMaxSize(config.data!!.shortVideo!!.videoMaxSize)
                        }
                    }
                    // 是否显示ar
                    showArState.value = config.data!!.showAr ?: 1
                    // Stored under the same key that showArState reads at start-up, so the next
                    // launch begins with this value. A missing showAr counts as 1.
                    SharedPreferencesTools.setCommonDataInt("show_ar_pref", config.data!!.showAr ?: 1)
                }
                // A missing orgId becomes 0.
                BaseApplication.orgId =
                    configData!!.orgId ?: 0
                // isNeedUpdate is true only when update is exactly 1; null or any other number
                // gives false.
                isNeedUpdate =
                    if (configData!!.update == null) false else configData!!.update == 1
                if (config.data!!.newsTopBg != null) {
                    // The Moshi bean is turned into JSON and read back with Gson as NewsTopBg,
                    // because ThemeManager takes that type. The same JSON is stored below.
                    ThemeManager.getInstance().applyNewsTopBg(
                        GsonUtils.fromLocalJson(
                            MoshiUtils.moshi.adapter(MoshiNewsTopBg::class.java).toJson(
                                config.data!!.newsTopBg
                            ) ?: "", NewsTopBg::class.java
                        )
                    )
                    SharedPreferencesTools.setNewsTopbg(
                        BaseApplication.INSTANCE,
                        MoshiUtils.moshi.adapter(MoshiNewsTopBg::class.java).toJson(
                            config.data!!.newsTopBg
                        ) ?: ""
                    )
                    newsTopBg.value = config.data!!.newsTopBg?.bg ?: ""
                } else {
                    SharedPreferencesTools.setNewsTopbg(BaseApplication.INSTANCE, "")
                    ThemeManager.getInstance().applyNewsTopBg(null)
                    newsTopBg.value = ""
                }
                // A null or empty list clears the stored schemes. Otherwise the list is stored as
                // JSON.
                if (config.data!!.allowScheme != null && config.data!!.allowScheme!!.size > 0) {
                    SharedPreferencesTools.setAllowScheme(
                        MoshiUtils.moshi.adapter(List::class.java).toJson(
                            config.data!!.allowScheme
                        ) ?: ""
                    )
                } else {
                    SharedPreferencesTools.setAllowScheme("")
                }
                if (config.data!!.allowSchemeToast != null && config.data!!.allowSchemeToast!!.size > 0) {
                    SharedPreferencesTools.setAllowSchemeToast(
                        MoshiUtils.moshi.adapter(List::class.java).toJson(
                            config.data!!.allowSchemeToast
                        ) ?: ""
                    )
                } else {
                    SharedPreferencesTools.setAllowSchemeToast("")
                }

                // Without a watermark URL no download starts, and the bitmap from an earlier
                // config stays.
                if (configData!!.shortVideo != null && !TextUtils.isEmpty(configData!!.shortVideo!!.shortVideoWatermark)) {
                    loadWatermark(configData!!.shortVideo!!.shortVideoWatermark!!)
                }
                // Both the stored value and HuodongEvent are written only when huodong is present.
                // Otherwise the stored value is kept and no event is posted.
                if (configData!!.huodong != null) {
                    val huodongJson =
                        MoshiUtils.moshi.adapter(MoshiHuodong::class.java).toJson(
                            configData!!.huodong
                        )
                            ?: ""
                    if (!TextUtils.isEmpty(huodongJson)) {
                        SharedPreferencesTools.setHuodong(BaseApplication.INSTANCE, huodongJson)
                    } else {
                        SharedPreferencesTools.setHuodong(BaseApplication.INSTANCE, "")
                    }
                    RxBus.getInstance().post(HuodongEvent())
                }
                // This sets the baseline for the comparison at the top. It is written only after
                // all the steps above have run.
                configJson =
                    MoshiUtils.moshi.adapter(AppConfigData::class.java).toJson(config.data) ?: ""
            }
        }
    }

    /**
     * Preference key for the counter that picks the refresh background image, which goes up by one
     * on each return to the foreground.
     */
    private val refreshIndexPrefKey = "xhn_refresh_index_pref_key"
    /**
     * Exposed as a plain field so Java code can read the state directly.
     */
    @JvmField
    var showArState = mutableStateOf(SharedPreferencesTools.getCommonDataInt("show_ar_pref",1))
    /**
     * URL of the refresh background chosen from configData.refreshBgImage, or an empty string when
     * there is none.
     */
    var refreshBgUrl = mutableStateOf("")

    override fun onBecameForeground() {
        refresh()
        // The counter is advanced and saved before it is used. For example, a stored 4 becomes 5,
        // and with 3 images 5 % 3 = 2 picks the third image. The pick uses the configData held
        // now, not whatever the refresh returns later.
        var refreshIndex = SharedPreferencesTools.getCommonDataInt(refreshIndexPrefKey, 0) + 1
        SharedPreferencesTools.setCommonDataInt(refreshIndexPrefKey, refreshIndex)
        if (configData?.refreshBgImage != null && !configData?.refreshBgImage!!.isEmpty() ) {
            refreshBgUrl.value =
                configData?.refreshBgImage?.get(refreshIndex % configData?.refreshBgImage!!.size)?.imageUrl
                    ?: ""
        } else refreshBgUrl.value = ""
    }

    /**
     * The finish event is posted on failure too, so code waiting for the config can go on without
     * it.
     */
    override fun onError(e: ResponseThrowable) {
        e.printStackTrace()
        Log.e(tag, "ExceptionMessage:" + e.message)
        RxBus.getInstance().post(AppConfigFinishEvent())
    }

    /**
     * The skin index is sent as "ph" only when it is not 0.
     */
    override suspend fun loadConfig() {
        val map: MutableMap<String, String> = ApixhncloudApi.getAppIdParams()
        map["os"] = "0"
        map["phone"] = "android"
        map["version"] = Tools.getVersionCode().toString() + ""
        map["osvr"] = Build.VERSION.SDK_INT.toString() + ""
        val skinIndex = SharedPreferencesTools.getCommonDataInt("skin_pref_key", 0)
        if (skinIndex != 0) {
            map["ph"] = skinIndex.toString()
        }
        if (BaseApplication.sIsXinhunan) {
            val newsListApi = XhnRmtApi.createService(XhnRmtNewsListApiInterface::class.java)
            // A suspending Retrofit call. Its NetworkResponse is matched on all four outcomes, and
            // only Success reaches handleConfig, marked as not from cache.
            val appConfigBeanResponse = newsListApi.fetchAppConfig(map)
            when (appConfigBeanResponse) {
                is NetworkResponse.Success -> {
                    handleConfig(appConfigBeanResponse.body, false)
                }
                is NetworkResponse.ApiError -> {
                    // loadFail gets the error body's text for API errors, and the exception
                    // message for network and unknown errors.
                    loadFail(appConfigBeanResponse.body?.toString())
                }
                is NetworkResponse.NetworkError -> {
                    loadFail(appConfigBeanResponse.error?.message)
                }
                is NetworkResponse.UnknownError -> {
                    loadFail(appConfigBeanResponse.error?.message)
                }
            }
            // The index is read here but not advanced, so loading the config again keeps the image
            // chosen on the last return to the foreground.
            val refreshIndex = SharedPreferencesTools.getCommonDataInt(refreshIndexPrefKey, 0)
            if (configData?.refreshBgImage != null && !configData?.refreshBgImage!!.isEmpty() ) {
                refreshBgUrl.value =
                    configData?.refreshBgImage?.get(refreshIndex % configData?.refreshBgImage!!.size)?.imageUrl
                        ?: ""
            } else refreshBgUrl.value = ""
        } else {
            // In this build the response comes back through BaseObserver, and refreshBgUrl is not
            // set here.
            ApixhncloudApi.createService(
                XhnCloudNewsListApiInterface::class.java
            ).getAppConfig(map).subscribe(BaseObserver<AppConfigBean>(null, this))
        }
    }

    /**
     * Does nothing, so configData, watermarkBitmap and every state keep their values.
     */
    override fun release() {

    }
}
