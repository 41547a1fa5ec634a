/*
 * Turns a parsed home-page response into the ordered list of card view models that the news list
 * shows. buildModelList walks the response's modules in order and, by each module's concrete type,
 * hands it to a private builder here or to XhnRmtNewsListConverterUtil, appending each non-null
 * result, so the output keeps the server's module order and drops modules that produce nothing.
 * The builders share one pattern: create a view model, copy display fields, map each news item to
 * a child with a router from buildRouter, and, for most of them, return null when the source list
 * is missing or empty. The object holds no state of its own, so its functions need no call order.
 */
package com.evnedor.wxhn.newslist.home.utils

import android.text.Html
import android.text.TextUtils
import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.NewsType
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.beans.Witness
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment
import cn.com.elrotor.mobile.common.commonview.editorview.EditorViewModel
import cn.com.elrotor.mobile.common.commonview.editorview.recyclerview.EditorBannerItemViewModel
import cn.com.elrotor.mobile.common.db.tables.NewsMenu
import cn.com.elrotor.mobile.common.livedata.ChangeCityColumnLiveData
import cn.com.elrotor.mobile.common.utils.TagUtil
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.HeXinYaoWenData
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.ListCardData
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.Module
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsItem
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtPageNewsListBean
import com.evnedor.wxhn.newslist.home.views.benshipin.BenReBangViewModel
import com.evnedor.wxhn.newslist.home.views.collectionvideo.CollectionData
import com.evnedor.wxhn.newslist.home.views.duanshipin.DuanShiPinViewModel
import com.evnedor.wxhn.newslist.home.views.functionmenu.FunctionMenuViewModel
import com.evnedor.wxhn.newslist.home.views.gcdt.GcdtItemViewModel
import com.evnedor.wxhn.newslist.home.views.gcdt.GcdtViewModel
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel
import com.evnedor.wxhn.newslist.home.views.jingxuansmall.JingXuanSmallViewModel
import com.evnedor.wxhn.newslist.home.views.jingxuanvertical.JingXuanVerticalViewModel
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardItemViewModel
import com.evnedor.wxhn.newslist.home.views.listcard.ListcardViewModel
import com.evnedor.wxhn.newslist.home.views.theme.ThemeContentViewModel
import com.evnedor.wxhn.newslist.home.views.theme.ThemeNewsModel
import com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend.XinHuNanHaoRecommendItemViewModel
import com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend.XinHuNanHaoRecommendViewModel

object XhnRmtNewsModuleListConverterUtil {
    /**
     * Builds a list card whose children keep their position, tagged title, router and a Gson JSON
     * copy of the source item; cardType is copied to the card and to every child so both use the
     * same style. The card is always returned, even with no children, and both callers add it
     * unconditionally.
     */
    private fun createListCardModel(
        title: String,
        item: ListCardData,
        cardType: Int,
        titlePictureUrl: String
    ): BaseViewModel {
        return ListcardViewModel().apply {
            this.BGPic = titlePictureUrl
            this.cardType = cardType
            this.title = title
            // A null or empty newsList leaves the card with title and background but no children,
            // and also skips the cardType 32 setup below.
            item.newsList?.let { newsItems ->
                if (newsItems.isNotEmpty()) {
                    newsItems.forEach {
                        // Null entries are skipped but still count toward index, because indexOf
                        // searches the full list: for [a, null, b], b gets index 2.
                        if (it != null) {
                            this.newsList.add(ListcardItemViewModel().apply {
                                this.index = newsItems.indexOf(it)
                                this.cardType = cardType
                                // The tag name, type and tags are all null when the item has no
                                // titleTag.
                                this.title = TagUtil.getTitleWithTag(
                                    it.titleTag?.name,
                                    it.title, it.titleTag?.type, it.titleTag?.tags
                                )
                                this.router = XhnRmtNewsListConverterUtil.buildRouter(it)
                                this.newsListString = GsonUtils.toJson(it)
                            })
                        }

                    }
                    // Card type 32 is the one buildModelList uses for CityListCard; it records the
                    // current city name from ChangeCityColumnLiveData, falls back to a fixed city
                    // name when none is set or the name is empty, and puts a fixed label text in
                    // tag_url.
                    if (32 == cardType) {
                        record =
                            ChangeCityColumnLiveData.getInstance().value?.cityName;
                        if (TextUtils.isEmpty(record)) {
                            record = "长沙";
                        }
                        if (!TextUtils.isEmpty(title)) {
                            this.title = title
                        }
                        this.tag_url = "附近的人都在看"
                    }
                }
            }

        }
    }

    /**
     * Builds the HeXinYaoWen card used when the isBenShiPin flag is false. A return inside apply
     * leaves the whole function, so a null or empty newsList yields null instead of an empty card.
     */
    private fun createGcdtModel(value: HeXinYaoWenData): GcdtViewModel? {
        return GcdtViewModel().apply {
            // A fresh router is needed because the loop below appends every item's tid to its
            // newsId.
            this.router = BaseRouter()
            value.newsList?.let {
                if (it.isNotEmpty()) {
                    // An empty title or description keeps whatever value the new view model starts
                    // with.
                    if (!TextUtils.isEmpty(value.title))
                        title = value.title
                    if (!TextUtils.isEmpty(value.description))
                        description = value.description
                    val datas = arrayListOf<GcdtItemViewModel>()
                    // For tids 7 and 9, the card router's newsId gains ";7;9" after its starting
                    // value, one id per child in list order.
                    it.forEach {
                        datas.add(GcdtItemViewModel().apply {
                            title = it.title
                            router = XhnRmtNewsListConverterUtil.buildRouter(it)
                            this.newsListString = GsonUtils.toJson(it)
                        })
                        //拼接每个newsId,加分割
                        this.router?.let { router ->
                            router.newsId += (";${it.tid}")
                        }

                    }
                    // Clearing first makes the card hold exactly the children built from this
                    // newsList.
                    list.clear()
                    list.addAll(datas)
                } else {
                    return null
                }
            } ?: return null
        }
    }

    /**
     * Picks the JingXuan layout from data.style: "1" gives JingXuanViewModel, "2"
     * JingXuanSmallViewModel and "5" JingXuanVerticalViewModel. All three map items the same way,
     * each item also carrying a full news view model from buildViewModel and the collection id,
     * title and url on both its own router and that view model's router.
     */
    private fun createJingXuanModel(value: Module.JingXuan): BaseViewModel? {
        value.data?.let {
            if ("1" == it.style) {
                return JingXuanViewModel().apply {
                    // The module title is parsed as HTML before being appended, so markup becomes
                    // styled text rather than literal tags.
                    this.title.append(Html.fromHtml(value.title))
                    this.ypic = it.ypic
                    // The ids list is serialized to a JSON array string through Moshi's generic
                    // List adapter, such as ["a","b"] for two string ids.
                    this.id = MoshiUtils.moshi.adapter(List::class.java).toJson(it.ids) ?: ""
                    this.tab = it.tab
                    // A null newsList gives an empty item list, not null.
                    this.items = it.newsList?.map {
                        JingXuanViewModel.JingXuanItemViewModel().apply {
                            // Each item must carry a tid; the !! throws NullPointerException when
                            // it is null.
                            id = it.tid!!
                            title = TagUtil.getTitleWithTag(
                                it.titleTag?.name,
                                it.title, it.titleTag?.type, it.titleTag?.tags
                            )
                            // Kotlin's toString on a null classId gives the text "null", not an
                            // empty string.
                            classId = it.classId.toString()
                            classname = it.className ?: ""
                            pic = it.pictureUrl ?: ""
                            url = it.url ?: ""
                            // A missing newsType is read as "0" by NewsType.fromString.
                            type = NewsType.fromString(it.newsType ?: "0")
                            router = XhnRmtNewsListConverterUtil.buildRouter(it)
                            // The collection fields are set here, before the CollectionData below
                            // reads them, so it receives this item's collection id, title and url.
                            collection_id = it.collectionId
                            collection_url = it.collectionUrl
                            collection_title = it.collectionTitle
                            // The !! lines after this need newsListViewModel to be non-null, which
                            // requires a non-null classId and a non-null buildViewModel result.
                            newsListViewModel = it.classId?.let { newsClassId ->
                                XhnRmtNewsListConverterUtil.buildViewModel(
                                    it,
                                    newsClassId,
                                    false,
                                    CollectionData(collection_id, collection_title, collection_url)
                                )
                            }

                            // The router is replaced with a fresh buildRouter result before the
                            // collection fields are written, so they land on the router this view
                            // model keeps; writing them before the replacement would lose them.
                            newsListViewModel!!.router = XhnRmtNewsListConverterUtil.buildRouter(it)

                            newsListViewModel!!.router.collection_id = it.collectionId
                            newsListViewModel!!.router.collection_title = it.collectionTitle
                            newsListViewModel!!.router.collection_url = it.collectionUrl

                            // The item's own router gets the same collection data, so the item and
                            // its nested view model carry the same collection.
                            router.collection_id = it.collectionId
                            router.collection_url = it.collectionUrl
                            router.collection_title = it.collectionTitle
                        }
                    } ?: arrayListOf()
                }
            } else if ("2" == it.style) {
                // Same mapping as style "1", plus isSmallCard, which is true only when smallCard
                // equals 1, and the item's video data in videoMetailData.
                return JingXuanSmallViewModel().apply {
                    this.title.append(Html.fromHtml(value.title))
                    this.ypic = it.ypic
                    this.id = MoshiUtils.moshi.adapter(List::class.java).toJson(it.ids) ?: ""
                    this.tab = it.tab
                    this.isSmallCard = it.smallCard == 1
                    this.items = it.newsList?.map {
                        JingXuanViewModel.JingXuanItemViewModel().apply {
                            id = it.tid!!
                            title = TagUtil.getTitleWithTag(
                                it.titleTag?.name,
                                it.title, it.titleTag?.type, it.titleTag?.tags
                            )
                            classId = it.classId.toString()
                            classname = it.className ?: ""
                            pic = it.pictureUrl ?: ""
                            url = it.url ?: ""
                            type = NewsType.fromString(it.newsType ?: "0")
                            this.videoMetailData = it.video
                            this.router = XhnRmtNewsListConverterUtil.buildRouter(it)

                            newsListViewModel = it.classId?.let { newsClassId ->
                                XhnRmtNewsListConverterUtil.buildViewModel(
                                    it, newsClassId, false, CollectionData(
                                        collection_id,
                                        collection_title,
                                        collection_url
                                    )
                                )
                            }
                            // Collection fields go on the nested view model itself as well as on
                            // the new router it gets below.
                            newsListViewModel!!.collection_id = it.collectionId
                            newsListViewModel!!.collection_title = it.collectionTitle
                            newsListViewModel!!.collection_url = it.collectionUrl

                            newsListViewModel!!.router = XhnRmtNewsListConverterUtil.buildRouter(it)
                            newsListViewModel!!.router.collection_id = it.collectionId
                            newsListViewModel!!.router.collection_title = it.collectionTitle
                            newsListViewModel!!.router.collection_url = it.collectionUrl

                            this.router.collection_id = it.collectionId
                            this.router.collection_url = it.collectionUrl
                            this.router.collection_title = it.collectionTitle
                        }
                    } ?: arrayListOf()
                }
            } else if ("5" == it.style) {
                // The vertical style also fills likecount from supportNumber, empty when missing.
                return JingXuanVerticalViewModel().apply {
                    this.title.append(Html.fromHtml(value.title))
                    this.ypic = it.ypic
                    this.id = MoshiUtils.moshi.adapter(List::class.java).toJson(it.ids) ?: ""
                    this.tab = it.tab
                    this.items = it.newsList?.map {
                        JingXuanViewModel.JingXuanItemViewModel().apply {
                            id = it.tid!!
                            title = TagUtil.getTitleWithTag(
                                it.titleTag?.name,
                                it.title, it.titleTag?.type, it.titleTag?.tags
                            )
                            classId = it.classId.toString()
                            classname = it.className ?: ""
                            pic = it.pictureUrl ?: ""
                            url = it.url ?: ""
                            likecount = it.supportNumber ?: ""
                            type = NewsType.fromString(it.newsType ?: "0")
                            this.router = XhnRmtNewsListConverterUtil.buildRouter(it)
                            this.newsListViewModel = it.classId?.let { newsClassId ->
                                XhnRmtNewsListConverterUtil.buildViewModel(
                                    it,
                                    newsClassId,
                                    false,
                                    CollectionData(collection_id, collection_title, collection_url)
                                )
                            }
                            newsListViewModel!!.collection_title = it.collectionTitle
                            newsListViewModel!!.collection_url = it.collectionUrl

                            newsListViewModel!!.router = XhnRmtNewsListConverterUtil.buildRouter(it)
                            newsListViewModel!!.router.collection_id = it.collectionId
                            newsListViewModel!!.router.collection_title = it.collectionTitle
                            newsListViewModel!!.router.collection_url = it.collectionUrl

                            this.router.collection_id = it.collectionId
                            this.router.collection_url = it.collectionUrl
                            this.router.collection_title = it.collectionTitle

                            // The nested view model's collection_id is written last here, after
                            // its router fields; its title and url were set above.
                            newsListViewModel!!.collection_id = it.collectionId
                        }
                    } ?: arrayListOf()
                }
            }
        }
        // Reached when data is null or its style is none of "1", "2" or "5".
        return null
    }

    /**
     * Same build as createGcdtModel but returning BenReBangViewModel, with GcdtItemViewModel
     * children; buildModelList picks it when the isBenShiPin resource flag is true. A null or
     * empty newsList yields null, and each tid is appended to the card router's newsId as in
     * createGcdtModel.
     */
    private fun createBenReBangModel(value: HeXinYaoWenData): BenReBangViewModel? {
        return BenReBangViewModel().apply {
            this.router = BaseRouter()
            value.newsList?.let {
                if (it.isNotEmpty()) {
                    if (!TextUtils.isEmpty(value.title))
                        title = value.title
                    if (!TextUtils.isEmpty(value.description))
                        description = value.description
                    val datas = arrayListOf<GcdtItemViewModel>()
                    it.forEach {
                        datas.add(GcdtItemViewModel().apply {
                            title = it.title
                            router = XhnRmtNewsListConverterUtil.buildRouter(it)
                            this.newsListString = GsonUtils.toJson(it)
                        })
                        //拼接每个newsId,加分割
                        this.router?.let { router ->
                            router.newsId += (";${it.tid}")
                        }
                    }
                    list.clear()
                    list.addAll(datas)
                } else {
                    return null
                }
            } ?: return null
        }
    }

    /*
    * 创建主编推荐卡片，列表为空时返回null
    *
    * */
    fun createEditorModel(value: List<XhnRmtNewsItem?>?): EditorViewModel? {
        // A null list also returns null. A list holding only null entries is not empty, so it
        // yields a card with no items rather than null, since null entries are skipped.
        return EditorViewModel().apply {
            this.router = BaseRouter()
            value?.let {
                if (it.isNotEmpty()) {
                    val datas = arrayListOf<EditorBannerItemViewModel>()
                    // Each kept item appends ";" and its tid to the card router's newsId, in list
                    // order.
                    it.forEach {
                        it?.let {
                            datas.add(EditorBannerItemViewModel().apply {
                                this.title = TagUtil.getTitleWithTag(
                                    it.titleTag?.name,
                                    it.title, it.titleTag?.type, it.titleTag?.tags
                                )
                                // pic and ypic both take pictureUrl, so one image serves both
                                // fields.
                                this.pic = it.pictureUrl
                                this.ypic = it.pictureUrl
                                id = it.tid
                                this.categoryName = it.className
                                this.commentCount = it.commentNumber
                                router = XhnRmtNewsListConverterUtil.buildRouter(it)
                                this.newsListString = GsonUtils.toJson(it)
                            })
                            //拼接每个newsId,加分割
                            this.router?.let { router ->
                                router.newsId += (";${it.tid}")
                            }
                        }
                    }
                    // Items are appended to the list that the fresh EditorViewModel starts with;
                    // it is not cleared first.
                    list.addAll(datas)
                } else {
                    return null
                }
            } ?: return null
        }
    }

    /**
     * 创建首页数据列表
     *
     * @param t 数据源
     * @param classId 栏目id
     */
    fun buildModelList(
        t: XhnRmtPageNewsListBean?,
        classId: String,
        isFromNewsTab: Boolean = false
    ): List<BaseViewModel> {
        // A null response, null data or null modules returns this list empty.
        val lits = ArrayList<BaseViewModel>()
        // Every branch skips its module when its data is null; BaseModule and module types not
        // matched below add nothing.
        t?.data?.modules?.forEach { data ->
            when (data) {
                is Module.News -> {
                    // The page's classId and isFromNewsTab go to buildViewModel with no collection
                    // data; the result's router is then set from buildRouter for the same item.
                    data.data?.let {
                        val newsListViewModel =
                            XhnRmtNewsListConverterUtil.buildViewModel(it, classId, false, null, isFromNewsTab)
                        newsListViewModel?.router = XhnRmtNewsListConverterUtil.buildRouter(it)
                        newsListViewModel?.let { lits.add(it) }
                    }
                }
                is Module.BannerBean -> {
                    data.data?.let {
                        // A null or empty newsList only skips the card.
                        if (!it.newsList.isNullOrEmpty()) {
                            val newsListViewModel =
                                XhnRmtNewsListConverterUtil.buildBannerViewModel(
                                    it.newsList,
                                    classId,
                                    if (it.displayType == 4) 11 else -1
                                )
                            newsListViewModel?.let { lits.add(it) }
                        }

                    }
                }
                is Module.HeXinYaoWen -> {
                    data.data?.let {
                        // BaseApplication.INSTANCE must be set before this runs; the boolean
                        // resource isBenShiPin selects BenReBangViewModel when true and
                        // GcdtViewModel otherwise, both built from the same data.
                        if (BaseApplication.INSTANCE!!.resources.getBoolean(R.bool.isBenShiPin)) {
                            val newsListViewModel =
                                createBenReBangModel(it)
                            newsListViewModel?.let { lits.add(it) }
                        } else {
                            val newsListViewModel = createGcdtModel(it)
                            newsListViewModel?.let { lits.add(it) }
                        }
                    }

                }
                //24小时列表卡片
                is Module.TwentyForHoursListCard -> {
                    data.data?.let {
                        // Twenty-four-hour cards use cardType 28, an empty title when the module
                        // has none, and titlePic as the background picture.
                        val newsListViewModel = createListCardModel(
                            data.title ?: "",
                            it, 28,
                            it.titlePic ?: ""
                        )
                        lits.add(newsListViewModel)
                    }
                }
                //主编推荐
                is Module.MainEditorCard -> {
                    data.data?.let {
                        // Only the card's newsList is passed; a null result from a null or empty
                        // list adds nothing.
                        val newsListViewModel = createEditorModel(it.newsList)
                        newsListViewModel?.let { lits.add(it) }
                    }
                }
                is Module.CityListCard -> {
                    data.data?.let {
                        // City cards use cardType 32, which triggers the city and label setup in
                        // createListCardModel; a module without a title gets a fixed default
                        // title.
                        val newsListViewModel = createListCardModel(
                            data.title ?: "市州精选",
                            it, 32, it.titlePic ?: ""
                        )
                        lits.add(newsListViewModel)
                    }

                }
                is Module.JingXuan -> {
                    data.data?.let {
                        // The whole module is passed because the builder reads both its title and
                        // its data.
                        val newsListViewModel = createJingXuanModel(data)
                        newsListViewModel?.let { lits.add(it) }
                    }
                }
                is Module.FunctionEntrances -> {
                    data.data?.let { data ->
                        data.entrances?.let {
                            // An empty entrance list adds no menu card.
                            if (it.isNotEmpty()) {
                                val newsListViewModel =
                                    FunctionMenuViewModel().apply {
                                        this@apply.menus.addAll(it.map {
                                            NewsMenu().apply {
                                                // newsType is parsed with toInt, so a null newsType
                                                // gives -1 while a non-numeric one throws
                                                // NumberFormatException.
                                                newsType = it.newsType?.toInt() ?: -1;
                                                Url = it.url;
                                                Title = it.title;
                                                pic = it.pic;
                                                ClassID = it.classId;
                                                this.ID = it.id;
                                            }
                                        })
                                    }
                                newsListViewModel?.let { lits.add(it) }
                            }
                        }

                    }

                }
                //短视频
                is Module.DuanShiPin -> {
                    data.data?.let { videoData ->
                        videoData.data?.let {
                            // An empty video list adds no card.
                            if (it.isNotEmpty()) {
                                val newsListViewModel =
                                    DuanShiPinViewModel().apply {
                                        // Card fields come from the module, while newsCount comes
                                        // from the container's showNum.
                                        this.content = data.content
                                        this.id = data.id
                                        this.lock = data.lock
                                        this.newsCount = videoData.showNum
                                        this.showTitle = data.showTitle
                                        this.title = data.title
                                        // Each video entry becomes a Witness marked
                                        // isFromNewsList, with null publishTime and duration
                                        // turned into 0 and the container's showVideoTitle copied
                                        // onto every entry.
                                        this@apply.witnesses.addAll(it.map {
                                            Witness().apply {
                                                this.id = it.id
                                                this.addtime = it.addtime
                                                this.avator = it.avator
                                                this.title = it.title
                                                this.picture = it.picture
                                                this.classid = it.classid
                                                this.classname = it.classname
                                                this.comment = it.comment
                                                this.content = it.content
                                                this.isFromNewsList = true
                                                this.is_vip = it.is_vip
                                                this.is_jing = it.is_jing
                                                this.url = it.url
                                                this.userid = it.userid
                                                this.username = it.username
                                                this.upvote = it.upvote
                                                this.PublishTime = it.publishTime ?: 0
                                                this.video = it.video
                                                this.is_top = it.is_top
                                                this.class_ids = it.class_ids
                                                this.order = it.order
                                                this.duration = it.duration ?: 0
                                                show_video_title = videoData.showVideoTitle
                                            }
                                        })
                                    }
                                newsListViewModel?.let { lits.add(it) }
                            }
                        }

                    }

                }
                is Module.XinHuNanHaoRecommend -> {
                    data.data?.let { recommendData ->
                        recommendData.list?.let { xinDatas ->
                            if (xinDatas.isNotEmpty()) {
                                val newsListViewModel =
                                    XinHuNanHaoRecommendViewModel().apply {
                                        // moreInfo comes from the recommend container and title
                                        // from the module; each account keeps its id, name, avatar
                                        // and description.
                                        this.moreInfo = recommendData.moreInfo
                                        this.title = data.title
                                        this@apply.items.addAll(xinDatas.map {
                                            XinHuNanHaoRecommendItemViewModel().apply {
                                                this.account_id = it.accountId
                                                this.account_name = it.accountName
                                                this.avatar = it.avatar
                                                this.describe = it.describe
                                            }
                                        })
                                    }
                                newsListViewModel?.let { lits.add(it) }
                            }
                        }

                    }

                }
                is Module.BaseModule -> {
                }
                is Module.ThemeContent -> {
                    // A theme card is added only when the theme is present and its news list is
                    // non-empty; subtitle takes articleNum.
                    data.theme?.let { theme ->
                        theme.news?.let {
                            if (it.isNotEmpty()) {
                                val newsListViewModel =
                                    ThemeContentViewModel().apply {
                                        this.url = data.url
                                        this.title = theme.title
                                        this.picture = theme.picture
                                        this.subtitle = theme.articleNum

                                        // The news list is read again and mapped to
                                        // ThemeNewsModel, each keeping title, picture and a router
                                        // from buildRouter.
                                        theme.news?.let {
                                            if (it.isNotEmpty()) {
                                                this@apply.newsList.addAll(it.map {
                                                    ThemeNewsModel().apply {
                                                        this.title = it.title
                                                        this.pic = it.pictureUrl
                                                        this.router = XhnRmtNewsListConverterUtil.buildRouter(it)
                                                    }
                                                })
                                            }
                                        }

                                        // comment and list are accessed without null checks, so
                                        // they must be present; each data entry becomes a Comment
                                        // holding only its content, and a null or empty data list
                                        // leaves comments empty.
                                        theme.comment.list.data?.let {
                                            if (it.isNotEmpty()) {
                                                this@apply.comments.addAll(it.map {
                                                    Comment().apply {
                                                        this.Content = it.content
                                                    }
                                                })
                                            }
                                        }
                                    }
                                newsListViewModel?.let { lits.add(it) }
                            }
                        }

                    }

                }
            }
        }
        // Each branch adds at most one view model, so the list never holds more entries than there
        // are modules.
        return lits
    }

}
