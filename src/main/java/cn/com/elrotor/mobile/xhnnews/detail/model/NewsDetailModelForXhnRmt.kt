/*
 * Loads one news article's detail and hands it to the listener as a one-element list of
 * News_detail rows. When the ID is not a media-account ID, the related-news and recommended-list
 * requests run at the same time as the detail request. saveNewsDetail turns the detail response
 * into a News_detail, decodes its Base64 text and turns nested objects into JSON strings. It then
 * creates or updates the database row. loadConfig adds the related and recommended JSON to the
 * returned object after it is saved, then calls notifyResult, or loadFail or loadFailWithCode on
 * failure. parseRelatedList is a separate helper that turns related-news JSON back into list view
 * models.
 */
package cn.com.elrotor.mobile.xhnnews.detail.model

import android.text.TextUtils
import android.util.Base64
import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.composebase.network.kotlincoroutine.networkresponse.NetworkResponse
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.News_detail
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.xhnnews.detail.api.XhnHaoApiInterface
import cn.com.elrotor.mobile.xhnnews.detail.api.XhnRmtApiInterface
import cn.com.elrotor.mobile.xhnnews.detail.bean.Media
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsDetailBeanForRmt
import cn.com.elrotor.mobile.xhnnews.detail.bean.NewsRelatedForRmt
import cn.com.elrotor.mobile.xhnnews.detail.bean.Topic
import cn.com.elrotor.mobile.xhnnews.detail.bean.Video
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsListBean
import com.evnedor.wxhn.newslist.home.utils.XhnRmtNewsListConverterUtil
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * mTid picks the request path through BaseRouter.isMediaNewsId, and class_id is passed only to the
 * regular-news getContent call.
 */
class NewsDetailModelForXhnRmt(private val iBaseModelListener: IBaseModelListener<List<News_detail>>, private val mTid: String?, private val class_id: String?) :
    MvvmBaseModel<NewsDetailBeanForRmt, List<News_detail>>(false, null, null, iBaseModelListener = iBaseModelListener) {

    companion object{
        /**
         * 处理相关新闻
         */
        fun parseRelatedList(relatedString: String):List<NewsNormalViewModel>?{
            // An empty or null relatedString returns null, while a non-empty string that fails to
            // parse returns an empty list, so callers can tell "nothing stored" from "nothing
            // usable".
            val list = ArrayList<NewsNormalViewModel>()
            if (!TextUtils.isEmpty(relatedString)) {
                val relatedBean = MoshiUtils.fromJson(
                    relatedString,
                    NewsRelatedForRmt::class.java
                )
                relatedBean?.data?.forEach {
                    val viewModel = XhnRmtNewsListConverterUtil.buildNewsNormalViewModel(
                        it
                    ,"",true,false
                    )
                    // Items the converter cannot build are dropped, so the result can be shorter
                    // than relatedBean.data.
                    if (viewModel != null) {
                        viewModel.router = XhnRmtNewsListConverterUtil.buildRouter(it)
                        list.add(viewModel as NewsNormalViewModel)
                    }
                }
                return list
            }
            return null
        }
        /**
         * Maps every field from the response into a new News_detail and persists it. If data is
         * null, text fields stay null and numeric fields fall back to 0.
         */
        fun saveNewsDetail (newsDetailPackage: NewsDetailBeanForRmt):News_detail{
            val dao =
            NewsDBHelper.getInstance(BaseApplication.INSTANCE).getRuntimeDao(News_detail::class.java)
            val newsDetailBean = newsDetailPackage.data
            // The existing row is read before the new object is built, so the code at the end can
            // choose between create and update.
            val oldNewsDetail = dao.queryForId(newsDetailBean?.id)

            val detail = News_detail()
            detail.ID = newsDetailBean?.id
            // An empty or missing classId leaves ClassID at the News_detail default instead of
            // overwriting it with an empty value.
            if (!TextUtils.isEmpty(newsDetailBean?.classId)) {
                detail.ClassID = newsDetailBean?.classId
            }
            // desc and isStore are filled only when sIsXinhunan is set. absContent below takes the
            // description in every case.
            if (BaseApplication.sIsXinhunan) {
                detail.desc = newsDetailBean?.description
                detail.isStore = newsDetailBean?.isStore?:0
            }
            // Nullable numeric fields default to 0 so the row never holds nulls for them.
            detail.css_type = newsDetailBean?.cssType ?: 0
            detail.title = newsDetailBean?.title
            newsDetailBean?.shareDesc?.let {
                detail.share_desc = newsDetailBean?.shareDesc
            }
            newsDetailBean?.shareImg?.let {
                detail.share_img = newsDetailBean?.shareImg
            }
            detail.channelId = newsDetailBean?.channelId
            detail.channelType = newsDetailBean?.channelType
            newsDetailBean?.channelName?.let {
                detail.channelName = newsDetailBean?.channelName
            }
            detail.icon_like = newsDetailBean?.iconLike
            detail.icon_liked = newsDetailBean?.iconLiked
            detail.Content = newsDetailBean?.content
            // Content arrives Base64-encoded and is stored decoded, empty when absent. The bytes
            // become a String with the platform default charset.
            val bytes = Base64.decode(detail.Content ?: "", Base64.DEFAULT)
            detail.Content = String(bytes)

            // Unlike Content, contentText is decoded only when it is non-empty, so a missing value
            // leaves content_text at its default.
            if (newsDetailBean?.contentText?.isNotEmpty() == true) {
                val text_bytes =
                    Base64.decode(newsDetailBean?.contentText, Base64.DEFAULT)
                detail.content_text = String(text_bytes)
            }
            detail.Editor = newsDetailBean?.editor
            detail.Author = newsDetailBean?.author
            detail.PublishTime = newsDetailBean?.publishTime ?: 0
            detail.ClassCn = newsDetailBean?.classCn
            detail.Url = newsDetailBean?.url
            detail.absContent = newsDetailBean?.description //摘要/在新华南设置为描述
            // 视频
            val videoinfo = newsDetailBean?.video
            if(videoinfo != null){
                // Nested objects are stored as JSON strings in the row. Readers must parse them
                // back with the matching Moshi adapter, Video here.
                detail.video = MoshiUtils.getMoshi().adapter(Video::class.java).toJson(videoinfo) ?: ""
            }
            detail.pic = newsDetailBean?.pic
            detail.Hits = newsDetailBean?.hits ?: 0
            detail.reply = newsDetailBean?.reply ?: 0
            // replynumber is the string form of reply, for example reply 12 gives "12". It is set
            // only when reply is present, while reply itself falls back to 0.
            newsDetailBean?.reply?.let {
                detail.replynumber = it.toString()
            }
            detail.zan = newsDetailBean?.zan ?: 0
            detail.isreply = newsDetailBean?.isReply ?: 0
            detail.issupport = newsDetailBean?.isSupport ?: 0
            detail.isGoushou = newsDetailBean?.isGoushou ?: 0
            val tuji = newsDetailBean?.tuji
            // tnum is the image count, so a three-element tuji gives tnum 3 plus a JSON array of
            // those three entries. A null or empty tuji leaves both fields untouched.
            if (!tuji.isNullOrEmpty()) {
                detail.tnum = tuji.size
                detail.tuji = MoshiUtils.getMoshi().adapter(List::class.java).toJson(tuji) ?: ""
            }
            val img = newsDetailBean?.img
            if(img!= null){
                // img, audio and contentVideo are each written as a JSON array string only when
                // present, with the untyped List adapter.
                detail.img = MoshiUtils.getMoshi().adapter(List::class.java).toJson(img) ?: ""
            }
            if(newsDetailBean?.audio != null){
                detail.audio = MoshiUtils.getMoshi().adapter(List::class.java).toJson(newsDetailBean?.audio) ?: ""
            }
            if(newsDetailBean?.contentVideo != null){
                detail.contentvideo = MoshiUtils.getMoshi().adapter(List::class.java).toJson(newsDetailBean?.contentVideo) ?: ""
            }
            // 相关话题
            newsDetailBean?.huati?.let {
                detail.huati = MoshiUtils.getMoshi().adapter(List::class.java).toJson(it) ?: ""
            }
            // 广告
            newsDetailBean?.adImg?.let {
                detail.adimg = MoshiUtils.getMoshi().adapter(List::class.java).toJson(it) ?: ""
            }
            // 编辑评论
            detail.editor_text = newsDetailBean?.editorText
            // 分享描述
            newsDetailBean?.shareDesc?.let {
                detail.share_desc = newsDetailBean?.shareDesc
                detail.share_img = newsDetailBean?.shareImg
            }

            // 新华号
            newsDetailBean?.isMedia?.let {
                detail.is_media = it
            }
            newsDetailBean?.media?.let {
                detail.media = MoshiUtils.getMoshi().adapter(Media::class.java).toJson(it) ?: ""
            }
            // 话题标签
            newsDetailBean?.isTopic?.let {
                detail.is_topic = it
            }
            newsDetailBean?.topic?.let {
                detail.topic = MoshiUtils.getMoshi().adapter(Topic::class.java).toJson(it) ?: ""
            }

            // A new ID is inserted. An existing row is rewritten only when it is not equal to the
            // new object by equals, so an unchanged article causes no write.
            if (oldNewsDetail == null) {
                dao.create(detail)
            } else if (oldNewsDetail != detail) {
                dao.update(detail)
            }
            // 返回详情数据
            return detail
        }
    }

    /**
     * Left empty because loadConfig delivers results itself through notifyResult and the loadFail
     * methods.
     */
    override fun onSuccess(t: NewsDetailBeanForRmt, isFromCache: Boolean) {

    }

    override fun onFailure(e: ResponseThrowable) {
        // A 404 is reported with the literal message "404" so listeners can detect a missing
        // article. Other codes pass the exception message, which may be null.
        if (e.code == 404) {
            this.loadFail("404")
        } else {
            this.loadFail(e.message)
        }
    }

    /**
     * Returns as soon as the coroutine is launched in GlobalScope. The result arrives later
     * through notifyResult or the loadFail methods, not through this call's completion.
     */
    override suspend fun loadConfig() {
        
        // All async blocks start right away, so the detail, related and push-list requests run at
        // the same time.
        GlobalScope.launch {
            // 基础接口：-获取详情 -获取相关新闻- 获取推荐新闻
            val detailDeferred = async{
                if (BaseRouter.isMediaNewsId(mTid)) {// 新华号
                    XhnRmtApi.getService(XhnHaoApiInterface::class.java).getNewsDetail(
                        BaseRouter.getNewsIdFromString(mTid)
                        , BaseApplication.sAppId)
                } else {
                    // 普通新闻
                    XhnRmtApi.getService(XhnRmtApiInterface::class.java).getContent(mTid
                        ,BaseApplication.sAppId
                        ,class_id
                    )
                }
            }

            // Media-account IDs get no related or recommended request. Their null deferreds give
            // null responses, which fail the is-Success checks below.
            val relatedDeferred = if (BaseRouter.isMediaNewsId(mTid)) {// 新华号
                null
            } else {
                // 普通新闻
                async{
                    XhnRmtApi.getService(XhnRmtApiInterface::class.java).getRelated(mTid
                        , BaseApplication.sAppId
                    )
                }
            }

            val listDeferred = if (BaseRouter.isMediaNewsId(mTid)) {// 新华号
                null
            } else {
                // 普通新闻
                async{
                    XhnRmtApi.getService(XhnRmtApiInterface::class.java).getPushList(mTid
                        , BaseApplication.sAppId
                        , System.currentTimeMillis().toString()
                    )
                }
            }
            // Every request is already running, so the order of awaits only means all three finish
            // before the detail is handled.
            val relatedResponse = relatedDeferred?.await()
            val listResponse = listDeferred?.await()
            val detailResponse = detailDeferred.await()
            when (detailResponse) {
                is NetworkResponse.Success -> {
                    // 保存本地数据并缓存
                    val newsDetail = saveNewsDetail(detailResponse.body)
                    // copy相关新闻内容
                    if (relatedResponse is NetworkResponse.Success) {
                        // related and pushlist are set after saveNewsDetail has written the row,
                        // so they are carried on the returned object passed to notifyResult.
                        newsDetail.related = MoshiUtils.getMoshi().adapter(NewsRelatedForRmt::class.java).toJson(relatedResponse.body) ?: ""
                    }
                    // copy推荐新闻内容
                    if (listResponse is NetworkResponse.Success) {
                        newsDetail.pushlist =
                            MoshiUtils.getMoshi().adapter(XhnRmtNewsListBean::class.java).toJson(listResponse.body) ?: ""
                    }
                    // The listener receives the raw response bean together with a single-element
                    // list holding the built row.
                    notifyResult(
                        detailResponse.body,
                        listOf(newsDetail),
                        false
                    )
                }
                is NetworkResponse.ApiError -> {
                    // API errors pass the response body as text along with its errorID, so
                    // listeners can branch on the code.
                    loadFailWithCode(detailResponse.body?.toString(), detailResponse.errorID)
                }
                is NetworkResponse.NetworkError -> {
                    // Network and unknown errors pass only the throwable's message, which can be
                    // null.
                    loadFail(detailResponse.error?.message)
                }
                is NetworkResponse.UnknownError -> {
                    loadFail(detailResponse.error?.message)
                }
            }
        }
    }
}
