/*
 * Issues news-detail and article-favorite requests through RxJava, choosing a backend by
 * BaseApplication.sIsXinhunan and by whether BaseRouter.isMediaNewsId accepts the id. Each entry
 * point takes a base parameter map from a helper and adds string values, turning null inputs into
 * empty strings. It then creates a Retrofit service and subscribes the caller's observer, so
 * results arrive only through that observer. The favorite methods share one pattern: they return
 * silently when sIsXinhunan is false, add the oauth_token read from the USERINFO preferences, then
 * post to the media or regular store endpoint of XhnRmtApiInterface.
 */
package cn.com.elrotor.mobile.xhnnews.detail.api

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils

import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.model.BaseModel
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.network.xhn.CgiApi
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.network.xhncloud.ApixhncloudApi
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailPackage

import com.evnedor.wxhn.newslist.home.api.xhnrmt.NewsListModuleXhnRmtApiInterface

import io.reactivex.Observer

@SuppressLint("CheckResult")
class NewsDetailApi(model: BaseModel?) {
    /**
     * Members are called as NewsDetailApi.getNewsDetail(...) and so on; each call starts one
     * request and returns at once without a result.
     */
    companion object {
        // 获取新闻详情
        private fun requestNewsDetail(
            id: String?,
            zt: String?,
            action: Int,
            observer: Observer<NewsDetailPackage?>,
            from: String?,
        ) {
            // The map starts from CgiApi's version parameters. id is added after the action
            // branch, so every action value sends it; for example, action 2 sends only the version
            // parameters plus id.
            val map = CgiApi.getVersionParams()
            // action 0 fetches article content with the user's token, and action 1 fetches leader info
            // with no token. Any other value sends no action, only the id.
            when (action) {
                0 -> {
                    // The token comes from SharedPreferencesTools here, while the favorite methods
                    // below read it straight from the USERINFO preferences file.
                    val token = SharedPreferencesTools.getUserInfo("oauth_token")
                    map["oauth_token"] = token
                    map["action"] = "get_news_content"
                    // zt is added only when non-empty, but from is always added for action 0, as
                    // an empty string when null.
                    if (!TextUtils.isEmpty(zt)) map["zt"] = zt ?: ""
                    map["from"] = from ?: ""
                }
                1 -> map["action"] = "get_leader_info"
            }
            map["id"] = id ?: ""

            CgiApi.createService(CgiNewsDetailApiInterface::class.java)
                .getNewsDetail(map)
                .subscribe(observer)
        }

        // 获取新闻详情
        fun getNewsDetail(
            id: String?,
            observer: Observer<BaseBean?>,
        ) {
            if (BaseApplication.sIsXinhunan) {
                val map = ApixhncloudApi.getAppIdParams()
                // Media ids are rewritten by getNewsIdFromString and sent with an explicit appid
                // to the media-detail endpoint. Other ids go unchanged to the plain detail
                // endpoint.
                if (BaseRouter.isMediaNewsId(id)) {
                    map["id"] = BaseRouter.getNewsIdFromString(id)
                    // The !! throws NullPointerException when sAppId is unset, before any request
                    // is made.
                    map["appid"] = BaseApplication.sAppId!!

                    XhnRmtApi.createService(NewsListModuleXhnRmtApiInterface::class.java)
                        .getMediaNewsDetail(map)
                        .subscribe(observer)

                } else {
                    map["id"] = (if(id== null) "" else id)
                    XhnRmtApi.createService(NewsListModuleXhnRmtApiInterface::class.java)
                        .getNewsDetail(map)
                        .subscribe(observer)
                }
            } else {
                // Outside Xinhunan the cloud API is used, and the id is sent as is, with no
                // media-id check.
                val map = ApixhncloudApi.getAppIdParams()
                map["id"] = (if(id== null) "" else id)
                ApixhncloudApi.createService(XhnapiNewsDetailApiInterface::class.java)
                    .getNewsDetail(map)
                    .subscribe(observer)
            }
        }

        // 获取新闻详情 api.xhncloud
        fun getCloudNewsDetail(
            id: String?,
            observer: Observer<NewsDetailPackage?>,
        ) {
            val map = ApixhncloudApi.getAppIdParams()
            map["id"] = id ?: ""
            ApixhncloudApi.createService(XhnApiCloudNewsDetailApiInterface::class.java).getNewsDetail(map)
                .subscribe(observer)
        }

        // 获取新闻详情
        fun fetchNewsDetail(
            id: String?,
            class_id: String?,
            zt: String?,
            action: Int,
            observer: Observer<NewsDetailPackage?>,
            from: String?,
        ) {
            // Only the non-Xinhunan path uses class_id, and action is ignored there.
            if (BaseApplication.sIsXinhunan) {
                requestNewsDetail(id, zt, action, observer, from)
            } else {
                JavaApiXhnCloudNewsDetail.getNewsDetail(id, class_id, zt, observer, from)
            }
        }

        fun checkFavorite(
            tid: String?, url: String?, title: String?,callbackInterface:MvvmNetworkObserver<BaseBean>
        ) {
            if (!BaseApplication.sIsXinhunan) {
                return
            }
            // Checking is also skipped for logged-out users. setFavorite and cancelFavorite have
            // no login check and post whatever token is stored, an empty string included.
            if (!SharedPreferencesTools.isLogin()) {
                return
            }
            val map = ApixhncloudApi.getAppIdParams()
            map["tid"] = tid ?: ""
            map["url"] = url ?: ""
            map["title"] = title ?: ""
            // INSTANCE!! throws if the application instance is not set. A missing oauth_token key
            // yields the empty-string default.
            val shared_userinfo= BaseApplication.INSTANCE!!.getSharedPreferences("USERINFO", Context.MODE_PRIVATE)
            val oauth_token=shared_userinfo.getString("oauth_token","")
            map["oauth_token"] = oauth_token ?: ""

            // tid is first stored raw, then replaced by the extracted id for media articles; url
            // and title are sent unchanged either way.
            if (BaseRouter.isMediaNewsId(tid)) {
                map["tid"] = BaseRouter.getNewsIdFromString(tid)
                XhnRmtApi.createService(XhnRmtApiInterface::class.java)
                    .checkMediaStore(map)
                    .subscribe(BaseObserver(null,callbackInterface))
            } else {
                XhnRmtApi.createService(XhnRmtApiInterface::class.java)
                    .checkStore(map)
                    .subscribe(BaseObserver(null,callbackInterface))

            }
        }

        //收藏文章
        fun setFavorite(
            tid: String?, url: String?, title: String?,callbackInterface:MvvmNetworkObserver<BaseBean>
        ) {
            if (!BaseApplication.sIsXinhunan) {
                return
            }

            val map = ApixhncloudApi.getAppIdParams()
            map["tid"] = tid ?: ""
            map["url"] = url ?: ""
            map["title"] = title ?: ""
            val shared_userinfo= BaseApplication.INSTANCE!!.getSharedPreferences("USERINFO", Context.MODE_PRIVATE)
            val oauth_token=shared_userinfo.getString("oauth_token","")
            map["oauth_token"] = oauth_token ?: ""
            if (BaseRouter.isMediaNewsId(tid)) {
                map["tid"] = BaseRouter.getNewsIdFromString(tid)
                // setMediaStore is declared to return a nullable Observable, so when it returns
                // null the safe call skips subscribing and the callback never fires.
                XhnRmtApi.createService(XhnRmtApiInterface::class.java)
                    .setMediaStore(map)
                    ?.subscribe(BaseObserver(null,callbackInterface))
            } else {
                XhnRmtApi.createService(XhnRmtApiInterface::class.java)
                    .setStore(map)
                    ?.subscribe(BaseObserver(null,callbackInterface))

            }
        }

        //取消收藏文章
        fun cancelFavorite(
            tid: String?, url: String?, title: String?,callbackInterface:MvvmNetworkObserver<BaseBean>
        ) {
            if (!BaseApplication.sIsXinhunan) {
                return
            }
            val map = ApixhncloudApi.getAppIdParams()
            map["tid"] = tid ?: ""
            map["url"] = url ?: ""
            map["title"] = title ?: ""

            val shared_userinfo= BaseApplication.INSTANCE!!.getSharedPreferences("USERINFO", Context.MODE_PRIVATE)
            val oauth_token=shared_userinfo.getString("oauth_token","")
            map["oauth_token"] = oauth_token ?: ""

            if (BaseRouter.isMediaNewsId(tid)) {
                map["tid"] = BaseRouter.getNewsIdFromString(tid)
                XhnRmtApi.createService(XhnRmtApiInterface::class.java)
                    .unsetMediaStore(map)
                    ?.subscribe(BaseObserver(null,callbackInterface))
            } else {
                XhnRmtApi.createService(XhnRmtApiInterface::class.java)
                    .unsetStore(map)
                    ?.subscribe(BaseObserver(null,callbackInterface))

            }
        }
    }

}
