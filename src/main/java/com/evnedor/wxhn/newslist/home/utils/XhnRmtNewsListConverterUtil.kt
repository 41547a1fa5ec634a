/*
 * Turns news items parsed from the list API into the view models and routers that a home news list
 * binds, and writes a column's menu rows to the local database. buildViewModel is the entry point:
 * it picks a builder from the item's newsType, then its uiType, and falls back to
 * buildViewModelByUiType for plain articles. Topic and collection builders call buildViewModel
 * again for each child item, then often give the child a fresh router from buildRouter that
 * carries the parent's collection fields. Most article builders share buildCommonBottomViewModel
 * for the footer and copyCollectionInfo for collection fields. The object keeps no state between
 * calls, and each builder call creates new objects.
 */
package com.evnedor.wxhn.newslist.home.utils

import android.text.Html
import android.text.TextUtils

import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.CollectionVideoUiType
import cn.com.elrotor.mobile.base.customview.NewsType
import cn.com.elrotor.mobile.base.customview.TopicUiType
import cn.com.elrotor.mobile.base.customview.UiType
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel
import cn.com.elrotor.mobile.base.util.GsonUtils
import cn.com.elrotor.mobile.common.beans.VideoPackage
import cn.com.elrotor.mobile.common.commonview.comment.view.Comment
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.NewsMenu
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.utils.TagUtil

import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.MenuForXhnRmt
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.Video
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsItem
import com.evnedor.wxhn.newslist.home.views.banner.BannerViewModel
import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel
import com.evnedor.wxhn.newslist.home.views.collectionvideo.CollectionData
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel
import com.evnedor.wxhn.newslist.home.views.jingxuanvertical.JingXuanVerticalViewModel
import com.evnedor.wxhn.newslist.home.views.localleaderitemview.LocalLeaderItemViewModel
import com.evnedor.wxhn.newslist.home.views.multiplepictures.MultiplePicturesViewModel
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel
import com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureViewModel
import com.evnedor.wxhn.newslist.home.views.pictureview.PictureViewModel
import com.evnedor.wxhn.newslist.home.views.theme.ThemeContentViewModel
import com.evnedor.wxhn.newslist.home.views.theme.ThemeNewsModel
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelViewModel
import com.evnedor.wxhn.newslist.home.views.tuji.TujiViewModel
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.home.views.zhuanti.adapter.viewmodel.ZhuantiTextViewModel
import com.evnedor.wxhn.newslist.home.views.zhuanti.dantuhenghua.ZhuantiSinglePictureHorizontalScrollViewModel
import com.evnedor.wxhn.newslist.home.views.zhuanti.duotuhenghua.ZhuantiMultiplePictureHorizontalScrollViewModel
import com.evnedor.wxhn.newslist.home.views.zhuanti.kuaisuzhuanti.ZhuantiQuickViewModel
import com.evnedor.wxhn.newslist.home.views.zhuanti.shijianzhou.ZhuantiTimeLineViewModel
import com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangdatu.ZhuantiArticalBigPicViewModel
import com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangkapian.ZhuantiArticalCardViewModel
import com.evnedor.wxhn.newslist.home.views.zhuanti.zhuantidatu.ZhuantiBigPicViewModel

import java.util.ArrayList
import java.util.Random

import kotlin.math.roundToLong

import org.jetbrains.annotations.Nullable

/**
 * Description: 新闻列表数据转换为ViewModel工具类
 */
object XhnRmtNewsListConverterUtil {

	/**
	 * Copies the item's collection id, title and url onto the view model one at a time. Any value
	 * that is null or empty is skipped, so a value already on the model survives a blank field on
	 * the item.
	 */
	fun copyCollectionInfo(item: XhnRmtNewsItem, baseViewModel: BaseViewModel) {
		if (!TextUtils.isEmpty(item.collectionId)) {
			baseViewModel.collection_id = item.collectionId
		}
		if (!TextUtils.isEmpty(item.collectionTitle)) {
			baseViewModel.collection_title = item.collectionTitle
		}
		if (!TextUtils.isEmpty(item.collectionUrl)) {
			baseViewModel.collection_url = item.collectionUrl
		}
	}

	/**
	 * 构建列表背景路由
	 */
	@Nullable
	fun buildRouter(xhnRmtNewsItem: XhnRmtNewsItem): BaseRouter? {
		// A new router is built and returned on every call; it is never null. Callers that want
		// the same target on two objects call this twice and get two separate router instances.
		val router = BaseRouter()
		router.title = xhnRmtNewsItem.title
		router.newsId = xhnRmtNewsItem.tid
		// A non-null mediaId replaces tid as the router's newsId and gains a suffix, so mediaId 42
		// gives "42_media". didForAiRefresh below still takes the plain tid.
		if (xhnRmtNewsItem.mediaId != null) {
			router.newsId = xhnRmtNewsItem.mediaId.toString() + "_media"
		}
		// classId is turned into text with toString, so a null classId arrives as the string
		// "null".
		router.classId = xhnRmtNewsItem.classId.toString()
		router.url = xhnRmtNewsItem.url
		router.smallPicUrl = xhnRmtNewsItem.pictureUrl
		router.absContent = xhnRmtNewsItem.description
		// A missing publish time becomes 0. A missing newsType is parsed as "0" on the next step.
		router.publishTime = xhnRmtNewsItem.publishTime ?: 0L
		router.classCn = xhnRmtNewsItem.className
		router.newsType = NewsType.fromString(xhnRmtNewsItem.newsType ?: "0")
		router.didForAiRefresh = xhnRmtNewsItem.tid
		// Media fields are filled only when isMedia is exactly "1". If the media object is
		// missing, each of them becomes an empty string.
		if (xhnRmtNewsItem.isMedia == "1") {
			router.isMedia = xhnRmtNewsItem.isMedia
			router.mediaId = xhnRmtNewsItem.media?.id ?: ""
			router.mediaName = xhnRmtNewsItem.media?.name ?: ""
			router.mediaAvatar = xhnRmtNewsItem.media?.avatar ?: ""
			router.mediaStyle = xhnRmtNewsItem.media?.style ?: ""
		}
        // Collection fields follow the same rule as copyCollectionInfo: only non-empty values are
        // written.
        if (!TextUtils.isEmpty(xhnRmtNewsItem.collectionId)) {
            router.collection_id = xhnRmtNewsItem.collectionId
        }
        if (!TextUtils.isEmpty(xhnRmtNewsItem.collectionTitle)) {
            router.collection_title = xhnRmtNewsItem.collectionTitle
        }
        if (!TextUtils.isEmpty(xhnRmtNewsItem.collectionUrl)) {
            router.collection_url = xhnRmtNewsItem.collectionUrl
        }
		return router
	}

	/**
	 * 根据新闻item构建对应VM
	 */
	@Nullable
	fun buildViewModel(xhnRmtNewsItem: XhnRmtNewsItem, classId: String, isTuijian: Boolean = false, collectionData: CollectionData? = null, isFromNewsTab: Boolean = false): BaseViewModel? {
		// The branches form one else-if chain keyed first on newsType, so an item that matches an
		// early branch never reaches a later one, even when its uiType would. A video item returns
		// here only when it carries video data and either collectionData is given or its uiType is
		// big picture. Every other video item drops through to buildViewModelByUiType; for
		// example, a LIST_VIDEO item with uiType NO_PICTURE_NEWS becomes a NoPictureViewModel.
		if (xhnRmtNewsItem.newsType == NewsType.LIST_VIDEO.type || xhnRmtNewsItem.newsType == NewsType.DETAIL_VIDEO.type) {
			if (xhnRmtNewsItem.video != null) {
				if (collectionData != null) {
					// 合集中传递collectionData时构建视频VM
					return buildVideoViewModel(xhnRmtNewsItem, classId, isTuijian, collectionData, isFromNewsTab)
				} else if (xhnRmtNewsItem.uiType == UiType.BIG_PICTURE_NEWS.type) {
					// 被指定为大图的视频类型也使用VideoViewModel构建
					return buildVideoViewModel(xhnRmtNewsItem, classId, isTuijian, null, isFromNewsTab)
				}
			}
		} else if (xhnRmtNewsItem.newsType == NewsType.TUJI.type) {
			// Gallery items always use the gallery builder, whatever their uiType.
			return buildTujiViewModel(xhnRmtNewsItem, classId, isTuijian, isFromNewsTab)
		} else if (xhnRmtNewsItem.newsType == NewsType.LIVE_BROADCAST.type) {
			// Live items are decided by two fields in order. Live type 1 gives a big picture card.
			// Otherwise, live status 2 gives a video card. Anything else, including a null live
			// object, gives a big picture card. So type 1 with status 2 is still a big picture
			// card.
			return if (xhnRmtNewsItem.live != null && xhnRmtNewsItem.live?.type != null && xhnRmtNewsItem.live?.type == 1) {
                // 直播类型为1时按大图构建
                buildBigPictureViewModel(xhnRmtNewsItem, classId, isTuijian, isFromNewsTab)
            } else {
				if (xhnRmtNewsItem.live?.status != null && xhnRmtNewsItem.live?.status == 2) {
                    // 直播状态为2时按视频构建
                    buildVideoViewModel(xhnRmtNewsItem, classId, isTuijian, isFromNewsTab = isFromNewsTab)
                } else {
                    buildBigPictureViewModel(xhnRmtNewsItem, classId, isTuijian, isFromNewsTab = isFromNewsTab)
                }
			}
		} else if (xhnRmtNewsItem.uiType == UiType.TOU_TIAO_BANNER.type) {
			// The banner is built from the item's data list, not from the item itself, with ratio
			// 11 and the item's "more" settings. It yields null when that list is null or empty,
			// so this row can return null.
			return buildBannerViewModel(xhnRmtNewsItem.data, classId, 11, xhnRmtNewsItem.isMore, xhnRmtNewsItem.moreUrl)
		} else if (xhnRmtNewsItem.newsType == NewsType.ZHUANTI.type || xhnRmtNewsItem.newsType == NewsType.ZHUANTI_TIMELINE.type || xhnRmtNewsItem.newsType == NewsType.ZHUANTI_LEADER.type) {
			if (xhnRmtNewsItem.topic != null) {
				if (xhnRmtNewsItem.topic?.uiType == TopicUiType.ZHUANTI_BIG_PICTURE.type) {
					return buildBigPicViewModel(xhnRmtNewsItem)
				} else if (xhnRmtNewsItem.topic?.uiType == TopicUiType.ZHUANTI_ARTICAL_CARD.type) {
					return buildArticalCardViewModel(xhnRmtNewsItem)
				} else if (xhnRmtNewsItem.topic?.uiType == TopicUiType.ZHUANTI_ARTICAL_BIG_PICTURE.type) {
					return buildArticalBigPicViewModel(xhnRmtNewsItem)
				} else if (xhnRmtNewsItem.topic?.uiType == TopicUiType.ZHUANTI_SINGLE_HOR_VIEW.type) {
					return buildSinglePictureScrollViewModel(xhnRmtNewsItem)
				} else if (xhnRmtNewsItem.topic?.uiType == TopicUiType.ZHUANTI_PIC_HOR_VIEW.type) {
					return buildMultiplePictureScrollViewModel(xhnRmtNewsItem)
				} else if (xhnRmtNewsItem.topic?.uiType == TopicUiType.ZHUANTI_ARTICAL_TIMELINE.type) {
					return buildTimelineViewModel(xhnRmtNewsItem)
				} else if (xhnRmtNewsItem.topic?.uiType == TopicUiType.ZHUANTI_BIG_PICTURE_HOR.type) {
					// Topic horizontal big-picture rows pass type 1 to buildJingXuanViewModel;
					// collection rows below pass 2.
					return buildJingXuanViewModel(xhnRmtNewsItem, 1)
				}
			}
		} else if (xhnRmtNewsItem.newsType == NewsType.ZHUANTI_QUICK.type) {
			return buildQuickViewModel(xhnRmtNewsItem)
		} else if (xhnRmtNewsItem.uiType == TopicUiType.AI_REFRESH_LABEL.type) {
			return buildTitleLabelViewModel(xhnRmtNewsItem)
		} else if (xhnRmtNewsItem.newsType == NewsType.VIDEO_COLLECTION.type) {
			// A VIDEO_COLLECTION item must carry a collection object, since it is dereferenced
			// with !!. The collection's uiType picks the layout, and a null or unmatched uiType
			// falls through to the plain uiType builders.
			if (xhnRmtNewsItem.collection!!.uiType != null && xhnRmtNewsItem.collection?.uiType == CollectionVideoUiType.COLLECTION_VIDEO_BIG_PICTURE.type) {
				return buildBigPicViewModel(xhnRmtNewsItem)
			} else if (xhnRmtNewsItem.collection?.uiType == CollectionVideoUiType.COLLECTION_VIDEO_ARTICAL_CARD.type) {
				return buildArticalCardViewModel(xhnRmtNewsItem)
			} else if (xhnRmtNewsItem.collection?.uiType == CollectionVideoUiType.COLLECTION_VIDEO_ARTICAL_BIG_PICTURE.type) {
				return buildArticalBigPicViewModel(xhnRmtNewsItem)
			} else if (xhnRmtNewsItem.collection?.uiType == CollectionVideoUiType.COLLECTION_VIDEO_SINGLE_HOR_VIEW.type) {
				return buildSinglePictureScrollViewModel(xhnRmtNewsItem)
			} else if (xhnRmtNewsItem.collection?.uiType == CollectionVideoUiType.COLLECTION_VIDEO_PIC_HOR_VIEW.type) {
				return buildMultiplePictureScrollViewModel(xhnRmtNewsItem)
			} else if (xhnRmtNewsItem.collection?.uiType == CollectionVideoUiType.COLLECTION_VIDEO_ARTICAL_TIMELINE.type) {
				return buildTimelineViewModel(xhnRmtNewsItem)
			} else if (xhnRmtNewsItem.collection?.uiType == CollectionVideoUiType.COLLECTION_VIDEO_BIG_PIC_HOR_VIEW.type) {
				return buildJingXuanViewModel(xhnRmtNewsItem, 2)
			} else if (xhnRmtNewsItem.collection?.uiType == CollectionVideoUiType.COLLECTION_VIDEO_VERTICAL_VIEW.type) {
				return buildVerticalJingXuanViewModel(xhnRmtNewsItem, 2)
			}
		} else if (xhnRmtNewsItem.newsType == NewsType.THEME_CONTENT.type){
			// Theme content is built the same way whatever the item's uiType.
			return buildThemeContentViewModel(xhnRmtNewsItem)
		}
		// This fallback is also reached by topic and collection items whose layout matched none of
		// the checks above.
		return buildViewModelByUiType(xhnRmtNewsItem, classId, isTuijian, isFromNewsTab)
	}

    /**
     * 主题内容ViewModel构建
     */
    private fun buildThemeContentViewModel(item: XhnRmtNewsItem): ThemeContentViewModel? {
        // An item with no theme, or whose theme has no news, yields an empty
        // ThemeContentViewModel. Otherwise the model gets the title, the picture, the article
        // count as subtitle, one ThemeNewsModel per news entry and one Comment per comment entry.
        val vm = ThemeContentViewModel()
        item.theme?.let {
            if (it.news.isNullOrEmpty()) {
                return vm
            }
            val dataOuter = item.theme!!
            vm.url = item.url
            vm.title = dataOuter.title
            vm.picture = dataOuter.picture
            vm.subtitle = dataOuter.articleNum

            if (!dataOuter.news.isNullOrEmpty()) {
                dataOuter.news?.forEach { dataInner ->
                    val model = ThemeNewsModel()
                    model.title = dataInner.title
                    model.pic = dataInner.pictureUrl
                    // Each news entry gets its own router from buildRouter, built from that entry
                    // rather than from the parent item.
                    model.router = buildRouter(dataInner)
                    vm.newsList.add(model)
                }
            }

            // The comment chain down to list is read without null checks, so a theme must carry
            // comment and list objects; only a null or empty data list is skipped. Each Comment
            // keeps just its content text.
            if (!dataOuter.comment.list.data.isNullOrEmpty()) {
                dataOuter.comment.list.data?.forEach { comment ->
                    vm.comments.add(Comment().also {
                        it.Content = comment.content
                    })
                }
            }
        }
        return vm
    }

    /**
     * 标题标签ViewModel构建
     */
    private fun buildTitleLabelViewModel(item: XhnRmtNewsItem): TitleLabelViewModel {
		// Only title, picture and publish time are copied, and a missing publish time becomes 0.
		val model = TitleLabelViewModel()
		model.title = item.title
		model.pictureUrl = item.pictureUrl
		model.PublishTime = item.publishTime ?: 0L
		return model
	}

	/**
	 * 按uiType构建普通新闻viewModel
	 */
	private fun buildViewModelByUiType(xhnRmtNewsItem: XhnRmtNewsItem, classId: String, isTuijian: Boolean, isFromNewsTab: Boolean = false): BaseViewModel? {
		// The uiTypes are checked in this order: no picture, big picture, picture only, two
		// pictures, three pictures. Any other uiType, including null, gives a NewsNormalViewModel
		// with pictures shown, while the no-picture card is built with isShowPicture false.
		if (xhnRmtNewsItem.uiType == UiType.NO_PICTURE_NEWS.type) {
			return buildNoPictureViewModel(xhnRmtNewsItem, classId, false, isTuijian, isFromNewsTab)
		} else if (xhnRmtNewsItem.uiType == UiType.BIG_PICTURE_NEWS.type) {
			return buildBigPictureViewModel(xhnRmtNewsItem, classId, isTuijian, isFromNewsTab)
		} else if (xhnRmtNewsItem.uiType == UiType.PICTURE_ONLY_NEWS.type) {
			return buildPictureViewModel(xhnRmtNewsItem, classId)
        } else if (xhnRmtNewsItem.uiType == UiType.TWO_PICTURES_NEWS.type){
			return buildMultiplePicturesViewModel(xhnRmtNewsItem, classId, 2, isTuijian, isFromNewsTab)
		} else if (xhnRmtNewsItem.uiType == UiType.THREE_PICTURE_NEWS.type){
            return buildMultiplePicturesViewModel(xhnRmtNewsItem, classId, 3, isTuijian, isFromNewsTab)
        }
        return buildNewsNormalViewModel(xhnRmtNewsItem, classId, true, isTuijian, isFromNewsTab)
    }

	/**
	 * 构建纯图片新闻viewModel
	 */
	private fun buildPictureViewModel(xhnRmtNewsItem: XhnRmtNewsItem?, classId: String): BaseViewModel {
		// A null item yields an empty PictureViewModel. Otherwise the picture, the collection
		// fields and the whole item as Moshi JSON are stored, with an empty string when toJson
		// gives null. No footer is built for this layout.
		return PictureViewModel().also { model ->
			if (xhnRmtNewsItem != null) {
				model.pictureUrl = xhnRmtNewsItem.pictureUrl
				copyCollectionInfo(xhnRmtNewsItem, model)
				model.newsListString = MoshiUtils.moshi.adapter(XhnRmtNewsItem::class.java).toJson(xhnRmtNewsItem) ?: ""
			}
		}
	}

	/**
	 * 构建大图新闻viewModel
	 */
	private fun buildBigPictureViewModel(item: XhnRmtNewsItem, classId: String, isTuijian: Boolean, isFromNewsTab: Boolean = false): BaseViewModel {
		// isVideo is true for both video newsTypes. This covers video items that reach this
		// builder through buildViewModelByUiType without video data or collectionData. liveStatus
		// is the live status as text and stays unset when there is no status.
		return BigPictureViewModel().also { model ->
			model.tid = item.tid
			model.title = TagUtil.formatTitle(item.titleTag?.startTag, item.title, item.titleTag?.middleTag, item.titleTag?.endTag)
			copyCollectionInfo(item, model)
			model.pictureUrl = item.pictureUrl
			if (item.live?.status != null) {
				model.liveStatus = item.live!!.status.toString()
			}
			model.isVideo = item.newsType == NewsType.LIST_VIDEO.type || item.newsType == NewsType.DETAIL_VIDEO.type
			model.commonBottomViewModel = buildCommonBottomViewModel(item, classId, isTuijian, isFromNewsTab)
		}
	}

	/**
	 * 构建多图新闻viewModel, 预览图数量为2或者3
	 */
	private fun buildMultiplePicturesViewModel(item: XhnRmtNewsItem, classId: String, pictureNumber: Int, isTuijian: Boolean, isFromNewsTab: Boolean = false): BaseViewModel {
		return MultiplePicturesViewModel().also { model ->
			model.tid = item.tid
			model.title = TagUtil.formatTitle(item.titleTag?.startTag, item.title, item.titleTag?.middleTag, item.titleTag?.endTag)
			// An empty thumbnail list falls back to pictureUrl as the single picture. A single
			// thumbnail always gives one picture, and exactly two give two. Otherwise two or three
			// are used only when pictureNumber asks for exactly that many.
			if (!item.thumbPictures.isNullOrEmpty()) {
				if (item.thumbPictures!!.size == 1) {
					model.picture1 = item.thumbPictures!![0]
					model.pictureCount = 1
				} else if (item.thumbPictures!!.size >= 2 && (pictureNumber == 2 || item.thumbPictures!!.size == 2)) {
					model.picture1 = item.thumbPictures!![0]
					model.picture2 = item.thumbPictures!![1]
					model.pictureCount = 2
				} else if (item.thumbPictures!!.size >= 3 && pictureNumber == 3) {
					model.picture1 = item.thumbPictures!![0]
					model.picture2 = item.thumbPictures!![1]

					model.picture3 = item.thumbPictures!![2]
					model.pictureCount = 3
				}
			} else {
				// pictureCount is not set in this fallback, so it keeps the view model's default.
				model.picture1 = item.pictureUrl
			}
			// The footer is built before the collection fields are copied, and each step writes to
			// separate fields.
			model.commonBottomViewModel = buildCommonBottomViewModel(item, classId, isTuijian, isFromNewsTab)
			copyCollectionInfo(item, model)
		}
	}

	/**
	 * 构建图集新闻viewModel
	 */
	private fun buildTujiViewModel(item: XhnRmtNewsItem, listClassId: String, isTuijian: Boolean, isFromNewsTab: Boolean = false): TujiViewModel {
		// A new Random is made on each call, and randomStyle is true or false with equal odds. So
		// the same item can get a different style each time it is converted.
		val random = Random()
		return TujiViewModel().also { model ->
			model.tid = item.tid
			model.className = item.className
			// Up to the first three gallery pictures are used, filled in order. A gallery of 2
			// leaves picture3 unset.
			if (item.tuji != null && !item.tuji!!.isEmpty()) {
				model.picture1 = item.tuji!![0].pictureUrl
			}
			if (item.tuji != null && item.tuji!!.size > 1) {
				model.picture2 = item.tuji!![1].pictureUrl
			}
			if (item.tuji != null && item.tuji!!.size > 2) {
				model.picture3 = item.tuji!![2].pictureUrl
			}
			model.title = TagUtil.formatTitle(item.titleTag?.startTag, item.title, item.titleTag?.middleTag, item.titleTag?.endTag)
			model.randomStyle = random.nextInt(2) == 0
			// The comment count is copied only when it is non-empty and the item is not a LINK,
			// which is the same rule the footer applies.
			if (!item.commentNumber.isNullOrEmpty() && item.newsType != NewsType.LINK.type) {
				model.commentNumber = item.commentNumber.toString()
			}
			model.commonBottomViewModel = buildCommonBottomViewModel(item, listClassId, isTuijian, isFromNewsTab)
		}
	}

	/**
	 * 构造公共评论部分
	 */
	@Nullable
	fun buildCommonBottomViewModel(item: XhnRmtNewsItem, classId: String, isTuijian: Boolean, isFromNewsTab: Boolean = false): CommonBottomViewModel? {
		// A fresh footer model is built on each call. tagType is copied only for news-tab lists,
		// with null as 0. The close button shows only in recommended lists and only when adTag is
		// null or empty: isTuijian true with no adTag shows it, while any adTag hides it.
		val model = CommonBottomViewModel()
		if (isFromNewsTab) {
			model.tagType = item.tagType ?: 0
		}
		model.className = item.className
		model.readNumber = item.readNumber
		if (!item.commentNumber.isNullOrEmpty() && item.newsType != NewsType.LINK.type) {
			model.commentNumber = item.commentNumber.toString()
		}
		model.publishTime = item.publishTime ?: 0L
		// Publish time and push time each fall back to 0 when missing.
		model.pushTime = item.pushtime ?: 0L
		model.adTag = item.adTag
		model.isShowClose = isTuijian && (item.adTag == null || item.adTag!!.isEmpty())
		// Account fields are set only when isMedia is "1" and a media object exists. The id goes
		// through toString, so a null id becomes the text "null".
		if (item.isMedia == "1" && item.media != null) {
			model.xhnHaoAccountId = item.media?.id.toString()
			model.xhnHaoAccountName = item.media?.name
			model.xhnHaoAccountAvatar = item.media?.avatar
			model.xhnHaoAccountStyle = item.media?.style
		}
		return model
	}

	/**
	 * 构建地方领导条目viewModel列表
	 */
	@Nullable
	fun buildLocalLeaderViewModels(value: List<XhnRmtNewsItem>?): ArrayList<LocalLeaderItemViewModel>? {
		// Returns null, not an empty list, when the input is null or empty. Otherwise it returns
		// one LocalLeaderItemViewModel per item, in input order.
		if (value != null && value.size > 0) {
			val list = ArrayList<LocalLeaderItemViewModel>()
			for (item in value) {
				val model = LocalLeaderItemViewModel()
				model.title = TagUtil.formatTitle(item.titleTag?.startTag, item.title, item.titleTag?.middleTag, item.titleTag?.endTag)
				model.pictureUrl = item.pictureUrl
				model.className = item.className
				// commentNumber goes through toString, so a null count arrives as "null".
				// readNumber is copied only when it is not "0".
				model.commentNumber = item.commentNumber.toString()
				if ("0" != item.readNumber) {
					model.readNumber = item.readNumber
				}
				model.router = buildRouter(item)
				model.showInfo = true
				model.newsListString = MoshiUtils.moshi.adapter(XhnRmtNewsItem::class.java).toJson(item) ?: ""
				// indexOf finds the first element equal to the item, so isLast is true when that
				// first match is the final element.
				model.isLast = value.indexOf(item) == value.size - 1
				list.add(model)
			}
			return list
		}
		return null
	}

	/**
	 * 构建文本列表的视频viewModel
	 */
	@Nullable
	fun buildVideoViewModel(xhnRmtNewsItem: XhnRmtNewsItem, classId: String, isTuijian: Boolean = false, collectionData: CollectionData? = null, isFromNewsTab: Boolean = false): BaseViewModel? {
		// Builds the VideoViewModel used for plain list videos, live items in video state and
		// collection children. The title goes through Html.fromHtml, so markup in it becomes spans
		// rather than visible text. The item's own collection fields are set first, and values
		// from collectionData replace them when that is given.
		val model = VideoViewModel()

		// 标题
		if (!xhnRmtNewsItem.title.isNullOrEmpty() && xhnRmtNewsItem.title!!.isNotEmpty()) {
			model.title.append(Html.fromHtml(xhnRmtNewsItem.title))
		}
        if (!xhnRmtNewsItem.collectionId.isNullOrEmpty() && xhnRmtNewsItem.collectionId!!.isNotEmpty()) {
            model.collection_id = xhnRmtNewsItem.collectionId
        }

        if (!xhnRmtNewsItem.collectionTitle.isNullOrEmpty() && xhnRmtNewsItem.collectionTitle!!.isNotEmpty()) {
            model.collection_title = xhnRmtNewsItem.collectionTitle
        }

        if (!xhnRmtNewsItem.collectionUrl.isNullOrEmpty() && xhnRmtNewsItem.collectionUrl!!.isNotEmpty()) {
            model.collection_url = xhnRmtNewsItem.collectionUrl
        }

		// is_goushou is true only for the exact text "1".
		model.is_goushou = TextUtils.equals("1", xhnRmtNewsItem.isGoushou)

		model.ClassID = xhnRmtNewsItem.classId
		// image_url
		model.pic = xhnRmtNewsItem.pictureUrl

		// url
		model.url = xhnRmtNewsItem.url

		// news_id
		model.news_id = xhnRmtNewsItem.tid
		// This follows the same id rule as buildRouter: a non-null mediaId gives a news_id such as
		// "42_media".
		if (xhnRmtNewsItem.mediaId != null) {
			model.news_id = xhnRmtNewsItem.mediaId.toString() + "_media"
		}

		// channel_id
		model.channel_id = xhnRmtNewsItem.classId.toString()
		// channel_name
		model.channel_name = xhnRmtNewsItem.className
		// publish_time
		model.publish_time = xhnRmtNewsItem.publishTime ?: 0L
		model.ClassIcon = xhnRmtNewsItem.classIcon
		// Both counts pass through toString, so a null count gives "null". isreply is true
		// whenever commentNumber is non-empty.
		model.support = xhnRmtNewsItem.supportNumber.toString()
		model.replynumber = xhnRmtNewsItem.commentNumber.toString()
		model.isreply = !xhnRmtNewsItem.commentNumber.isNullOrEmpty()
		model.absContent = xhnRmtNewsItem.description
		// The whole item travels with the view model as JSON: a played video's read history keeps it.
		model.newsListString = MoshiUtils.moshi.adapter(XhnRmtNewsItem::class.java).toJson(xhnRmtNewsItem) ?: ""

		// video
		if (xhnRmtNewsItem.video?.videos != null && xhnRmtNewsItem.video!!.videos!!.isNotEmpty()) {
			model.videoPackage = VideoPackage.parser(MoshiUtils.moshi.adapter(Video::class.java).toJson(xhnRmtNewsItem.video) ?: "")
			if (model.title.isNotEmpty()) {
				model.videoPackage.title = model.title.toString()
			}
		}
		// 直播: 手动构建视频包
		if (xhnRmtNewsItem.newsType == NewsType.LIVE_BROADCAST.type && xhnRmtNewsItem.live != null) {
			model.videoPackage.cover = xhnRmtNewsItem.live?.cover
			model.videoPackage.videoList = ArrayList()
			val video = VideoPackage.Video()
			video.url = xhnRmtNewsItem.live?.url
			model.videoPackage.video = video
			model.videoPackage.videoList.add(video)
			model.liveStatus = xhnRmtNewsItem.live?.status ?: -1
		}
		// With collectionData, a router is built from the item. Each non-empty collectionData
		// field is then written to the router and the view model, overriding the item's own
		// collection fields set above. Empty collectionData fields leave those values in place.
		if (collectionData != null) {
			// 合集视频传递collectionData时构建router
			model.router = buildRouter(xhnRmtNewsItem)
			if (!collectionData.collectionId.isNullOrEmpty() && collectionData.collectionId!!.isNotEmpty()) {
				model.collection_id = collectionData.collectionId.also { model.router.collection_id = it }
			}
			if (!collectionData.collectionTitle.isNullOrEmpty() && collectionData.collectionTitle!!.isNotEmpty()) {
				model.collection_title = collectionData.collectionTitle.also { model.router.collection_title = it }
			}
			if (!collectionData.collectionUrl.isNullOrEmpty() && collectionData.collectionUrl!!.isNotEmpty()) {
				model.collection_url = collectionData.collectionUrl.also { model.router.collection_url = it }
			}
		}

		model.commonBottomViewModel = buildCommonBottomViewModel(xhnRmtNewsItem, classId, isTuijian, isFromNewsTab = isFromNewsTab)
		return model
	}

	/**
	 * 专题大图ViewMode构建
	 */
	private fun buildBigPicViewModel(value: XhnRmtNewsItem): ZhuantiBigPicViewModel {
		// The card's own router is an empty BaseRouter, and the parent must have a classId. A
		// VIDEO_COLLECTION item takes the collection branch and any other item the topic branch; a
		// null items list leaves the card with no children.
		val model = ZhuantiBigPicViewModel()
		model.router = BaseRouter()
		model.setPicture_url(value.pictureUrl)
		model.setNews_type(value.newsType)
		model.title = TagUtil.formatTitle(value.titleTag?.startTag, value.title, value.titleTag?.middleTag, value.titleTag?.endTag)
		model.setTid(value.tid)
		model.setClass_id(value.classId!!)
		if (value.newsType == NewsType.VIDEO_COLLECTION.type) {//合集
			// When collection items exist, the collection's count and images must be non-null.
			if (value.collection?.items != null) {
                model.collection.collection_ui_type = value.collection!!.uiType
                model.collection.count = value.collection!!.count!!
				model.collection.images.addAll(value.collection!!.images!!)
                model.collection_id = value.collectionId
                model.collection_title = value.collectionTitle
                model.collection_url = value.collectionUrl
				// Each child needs a classId and a publishTime. It is built through buildViewModel
				// with the parent's CollectionData, then gets a fresh router from buildRouter with
				// the parent's collection fields written over it, null ones included; the text row
				// shares that router. The text row goes into textViewModels and topic.news, and
				// the child view model into collection.news.
				for (news in value.collection!!.items) {
					val vm = ZhuantiTextViewModel()
                    val viewModle = news.classId?.let { buildViewModel(news, it, false, CollectionData(value.collectionId, value.collectionTitle, value.collectionUrl)) }
					vm.tid = news!!.tid
					vm.class_id = news.classId!!
					vm.class_name = news.className
					vm.news_type = news.newsType
					vm.picture_url = news.pictureUrl
					vm.title.append(news.title)
					vm.publish_time = news.publishTime!!

					model.collection.textViewModels.add(vm)
					viewModle?.router = buildRouter(news)
					viewModle?.router?.collection_id = value.collectionId
					viewModle?.router?.collection_title = value.collectionTitle
					viewModle?.router?.collection_url = value.collectionUrl

					vm.router = viewModle?.router
					vm.viewModel = viewModle
					model.topic.news.add(vm)
					model.collection.news.add(viewModle)
				}
			}
		} else {//专题
			if (value.topic?.items != null) {
				var vm: ZhuantiTextViewModel? = null
				val list = ArrayList<ZhuantiTextViewModel>()
				// Topic children are built without CollectionData. Each child view model keeps the
				// router buildViewModel gave it, which is separate from the text row's router
				// built here.
				for (news in value.topic!!.items) {
					vm = ZhuantiTextViewModel()
					vm.tid = news!!.tid
					vm.class_id = news.classId!!
					vm.class_name = news.className
					vm.news_type = news.newsType
					vm.picture_url = news.pictureUrl
					vm.title.append(news.title)
					vm.publish_time = news.publishTime!!
					vm.router = buildRouter(news)
					val newsViewModle = buildViewModel(news, news.classId!!)
					vm.viewModel = newsViewModle
					list.add(vm)
				}
				model.topic.news.addAll(list)
			}
            // topicUiType is set after the items and is null when the topic is null.
            model.topic.topicUiType = value.topic?.uiType
		}
		return model
	}

	/**
	 * 专题文章大图ViewModel构建
	 */
	private fun buildArticalBigPicViewModel(value: XhnRmtNewsItem): ZhuantiArticalBigPicViewModel {
		// This has the same structure as the big picture card, with two differences: collection
		// children are not added to textViewModels, and the parent's collection fields are set on
		// the card only after its children are built.
		val model = ZhuantiArticalBigPicViewModel()
		model.router = BaseRouter()
		model.picture_url = value.pictureUrl
		model.news_type = value.newsType
		model.title = TagUtil.formatTitle(value.titleTag?.startTag, value.title, value.titleTag?.middleTag, value.titleTag?.endTag)
		model.tid = value.tid
		model.class_id = value.classId!!
		if (value.newsType == NewsType.VIDEO_COLLECTION.type) {//合集
			if (value.collection?.items != null) {
				model.collection.collection_ui_type = value.collection!!.uiType
				model.collection.count = value.collection!!.count!!
				model.collection.images.addAll(value.collection!!.images!!)
				for (news in value.collection!!.items) {
					val vm = ZhuantiTextViewModel()
					val viewModle = news.classId?.let { buildViewModel(news, it, false, CollectionData(value.collectionId, value.collectionTitle, value.collectionUrl)) }

					vm.tid = news.tid
					vm.class_id = news.classId!!
					vm.class_name = news.className
					vm.news_type = news.newsType
					vm.picture_url = news.pictureUrl
					vm.title.append(news.title)
					vm.publish_time = news.publishTime!!

					viewModle?.router = buildRouter(news)
					viewModle?.router?.collection_id = value.collectionId
					viewModle?.router?.collection_title = value.collectionTitle
					viewModle?.router?.collection_url = value.collectionUrl

					vm.router = viewModle?.router
					vm.viewModel = viewModle
					model.topic.news.add(vm)
					model.collection.news.add(viewModle)
				}
				model.collection_id = value.collectionId
				model.collection_title = value.collectionTitle
				model.collection_url = value.collectionUrl
			}
		} else {//专题
			if (value.topic?.items != null) {
				val list = ArrayList<ZhuantiTextViewModel>()
				// The first topic item is not a text row. It becomes the header picture, replacing
				// the parent's picture_url, with its title when non-empty and a router of its own;
				// for example, a topic of 4 items gives a header plus 3 rows. Because indexOf
				// matches the first equal element, a later item equal to the first is skipped too.
				for (news in value.topic!!.items) {
					// 第一条作为大图显示
					if (value.topic!!.items.indexOf(news) == 0) {
						model.picture_url = news.pictureUrl
						if (!TextUtils.isEmpty(news.title)) {
							model.picture_title = news.title
						}
						model.pictureRouter = buildRouter(news)
						continue
					}
					val vm = ZhuantiTextViewModel()
					vm.tid = news.tid
					vm.class_id = news.classId!!
					vm.class_name = news.className
					vm.news_type = news.newsType
					vm.picture_url = news.pictureUrl
					vm.title.append(news.title)
					vm.publish_time = news.publishTime!!

					vm.router = buildRouter(news)
					vm.viewModel = buildViewModel(news, news.classId!!)
					list.add(vm)
				}
				model.topic.news.addAll(list)
			}
			model.topic.topicUiType = value.topic?.uiType
		}
		return model
	}

    /**
	 * 专题单图横滑ViewModel构建
	 */
	private fun buildSinglePictureScrollViewModel(value: XhnRmtNewsItem): ZhuantiSinglePictureHorizontalScrollViewModel {
		val model = ZhuantiSinglePictureHorizontalScrollViewModel()
		model.router = BaseRouter()
		model.picture_url = value.pictureUrl
		model.news_type = value.newsType
		model.title = TagUtil.formatTitle(value.titleTag?.startTag, value.title, value.titleTag?.middleTag, value.titleTag?.endTag)
		model.tid = value.tid
		model.class_id = value.classId!!
		if (value.newsType == NewsType.VIDEO_COLLECTION.type) {//合集
			if (value.collection?.items != null) {
				model.collection.collection_ui_type = value.collection!!.uiType
				model.collection.count = value.collection!!.count!!
				model.collection.images.addAll(value.collection!!.images!!)
				// Only children that build to a VideoViewModel are kept; the rest are left out of
				// every list. For example, 5 children of which 2 are not videos give 3 entries.
				for (news in value.collection!!.items) {
					val vm = ZhuantiTextViewModel()
					val viewModle = news.classId?.let { buildViewModel(news, it, false, CollectionData(value.collectionId, value.collectionTitle, value.collectionUrl)) }
					if (viewModle is VideoViewModel) {
						vm.tid = news!!.tid
						vm.class_id = news.classId!!
						vm.class_name = news.className
						vm.news_type = news.newsType
						vm.picture_url = news.pictureUrl
						vm.title.append(news.title)
						vm.publish_time = news.publishTime!!

						model.collection.textViewModels.add(vm)
						model.topic.news.add(vm)
						viewModle.router = buildRouter(news)
						viewModle.router?.collection_id = value.collectionId
						viewModle.router?.collection_title = value.collectionTitle
						viewModle.router?.collection_url = value.collectionUrl

						vm.router = viewModle.router
						vm.viewModel = if (news.classId != null) viewModle else null
						model.collection.news.add(viewModle)
					}
				}
				model.collection_id = value.collectionId
				model.collection_title = value.collectionTitle
				model.collection_url = value.collectionUrl
			}
		} else {//专题
			if (value.topic?.items != null) {
				var vm: ZhuantiTextViewModel? = null
				var i = 0
				val list = ArrayList<ZhuantiTextViewModel>()
				// i counts positions: with 3 items, the first is flagged isFirstModel and the
				// third isLastModel. A single item gets both flags.
				for (news in value.topic!!.items) {
					vm = ZhuantiTextViewModel()
					if (i == 0) {
						vm.isFirstModel = true
					}
					if (i == value.topic!!.items.size - 1) {
						vm.isLastModel = true
					}
					i++

					vm.tid = news!!.tid
					vm.class_id = news.classId!!
					vm.class_name = news.className
					vm.news_type = news.newsType
					vm.picture_url = news.pictureUrl
					vm.title.append(news.title)
					vm.publish_time = news.publishTime!!

					vm.router = buildRouter(news)
					vm.viewModel = buildViewModel(news, news.classId!!)
					list.add(vm)
				}
				model.topic.news.addAll(list)
			}
		}
        // topicUiType is set after either branch. So for a collection it takes the topic's uiType,
        // or null when there is no topic.
        model.topic.topicUiType = value.topic?.uiType
		return model
	}

	/**
	 * 专题多图横滑ViewModel构建
	 */
	private fun buildMultiplePictureScrollViewModel(value: XhnRmtNewsItem): ZhuantiMultiplePictureHorizontalScrollViewModel {
		// This uses the same video-only filtering for collections and the same position flags for
		// topics as the single-picture scroll card.
		val model = ZhuantiMultiplePictureHorizontalScrollViewModel()
		model.router = BaseRouter()
		model.picture_url = value.pictureUrl
		model.news_type = value.newsType
		model.title =TagUtil.formatTitle(value.titleTag?.startTag, value.title, value.titleTag?.middleTag, value.titleTag?.endTag)
		model.tid = value.tid
		model.class_id = value.classId!!
		if (value.newsType == NewsType.VIDEO_COLLECTION.type) {//合集
			if (value.collection?.items != null) {
				model.collection.collection_ui_type = value.collection!!.uiType
				model.collection.count = value.collection!!.count!!
				model.collection.images.addAll(value.collection!!.images!!)
				for (news in value.collection!!.items) {
					val vm = ZhuantiTextViewModel()
					val viewModle = news.classId?.let { buildViewModel(news, it, false, CollectionData(value.collectionId, value.collectionTitle, value.collectionUrl)) }
					if (viewModle is VideoViewModel) {
						vm.tid = news!!.tid
						vm.class_id = news.classId!!
						vm.class_name = news.className
						vm.news_type = news.newsType

						vm.picture_url = news.pictureUrl
						vm.title.append(news.title)
						vm.publish_time = news.publishTime!!

						model.collection.textViewModels.add(vm)
						model.topic.news.add(vm)

						viewModle.router = buildRouter(news)
						viewModle.router?.collection_id = value.collectionId
						viewModle.router?.collection_title = value.collectionTitle
						viewModle.router?.collection_url = value.collectionUrl

						vm.router = viewModle.router
						vm.viewModel = if (news.classId != null) viewModle else null
						model.collection.news.add(viewModle)
					}
				}
				model.collection_id = value.collectionId
				model.collection_title = value.collectionTitle
				model.collection_url = value.collectionUrl
			}
		} else {//专题
			if (value.topic?.items != null) {
				var vm: ZhuantiTextViewModel? = null
				var i = 0
				val list = ArrayList<ZhuantiTextViewModel>()
				for (news in value.topic!!.items) {
					vm = ZhuantiTextViewModel()
					if (i == 0) {
						vm.isFirstModel = true
					}
					if (i == value.topic!!.items.size - 1) {
						vm.isLastModel = true
					}
					i++

					vm.tid = news!!.tid
					vm.class_id = news.classId!!
					vm.class_name = news.className
					vm.news_type = news.newsType
					vm.picture_url = news.pictureUrl
					vm.title.append(news.title)
					vm.publish_time = news.publishTime!!

					vm.router = buildRouter(news)
					val viewModle = buildViewModel(news, news.classId!!)
					vm.viewModel = viewModle
					// Topic children must build to a non-null view model. That view model then
					// shares the text row's router object instead of having its own.
					viewModle!!.router = vm.router
					list.add(vm)
				}
				model.topic.news.addAll(list)
                // Here topicUiType is set only when the topic has items, and never for a
                // collection.
                model.topic.topicUiType = value.topic?.uiType
			}
		}
		return model
	}

	/**
	 * 时间轴ViewModel
	 */
	private fun buildTimelineViewModel(value: XhnRmtNewsItem): ZhuantiTimeLineViewModel {
		// Timeline cards keep only the video children of a collection and set no collection fields
		// on the card itself. For topics, at most three children are kept.
		val model = ZhuantiTimeLineViewModel()
		model.router = BaseRouter()
		model.picture_url = value.pictureUrl
		model.news_type = value.newsType
		model.title = TagUtil.formatTitle(value.titleTag?.startTag, value.title, value.titleTag?.middleTag, value.titleTag?.endTag)
		model.tid = value.tid
		model.class_id = value.classId!!
		if (value.newsType == NewsType.VIDEO_COLLECTION.type) {//合集
			if (value.collection?.items != null) {
				model.collection.collection_ui_type = value.collection!!.uiType
				model.collection.count = value.collection!!.count!!
				model.collection.images.addAll(value.collection!!.images!!)
				for (news in value.collection!!.items) {
					val vm = ZhuantiTextViewModel()
					val viewModle = news.classId?.let { buildViewModel(news, it, false, CollectionData(value.collectionId, value.collectionTitle, value.collectionUrl)) }
					if (viewModle is VideoViewModel) {
						vm.tid = news!!.tid
						vm.class_id = news.classId!!
						vm.class_name = news.className
						vm.news_type = news.newsType
						vm.picture_url = news.pictureUrl
						vm.title.append(news.title)
						vm.publish_time = news.publishTime!!

						model.collection.textViewModels.add(vm)
						model.topic.news.add(vm)

						viewModle.router = buildRouter(news)
						viewModle.router?.collection_id = value.collectionId
						viewModle.router?.collection_title = value.collectionTitle
						viewModle.router?.collection_url = value.collectionUrl

						vm.router = viewModle.router
						vm.viewModel = viewModle
						model.collection.news.add(viewModle)
					}
				}
			}
		} else {//专题
			if (value.topic?.items != null) {
				val list = ArrayList<ZhuantiTextViewModel>()
				var i = 0
				// For example, a topic of 5 items keeps the first 3, with the first flagged
				// isFirstModel and the third isLastModel before the loop breaks. An empty topic
				// gets no flags.
				for (news in value.topic!!.items) {
					val vm = ZhuantiTextViewModel()
					if (i == 0) {
						vm.isFirstModel = true
					}
					i++
					vm.tid = news!!.tid
					vm.class_id = news.classId!!
					vm.class_name = news.className
					vm.news_type = news.newsType
					vm.picture_url = news.pictureUrl
					vm.title.append(news.title)
					vm.publish_time = news.publishTime!!

					vm.router = buildRouter(news)
					vm.viewModel = buildViewModel(news, news.classId!!)
					list.add(vm)
					// 最多取3条
					if (list.size >= 3) {
						vm.isLastModel = true
						break
					}
				}
				// A topic of fewer than 3 items ends at its last one.
				list.lastOrNull()?.isLastModel = true
				model.topic.news.addAll(list)
			}
            model.topic.topicUiType = value.topic?.uiType
		}
		return model
	}

	/**
	 * 专题卡片ViewModel构建
	 */
	private fun buildArticalCardViewModel(value: XhnRmtNewsItem): ZhuantiArticalCardViewModel {
		// In a collection every child is kept, video or not, and added to topic.news and
		// collection.news; no text rows go to textViewModels.
		val model = ZhuantiArticalCardViewModel()
		model.router = BaseRouter()
		model.picture_url = value.pictureUrl
		model.news_type = value.newsType
		model.title = TagUtil.formatTitle(value.titleTag?.startTag, value.title, value.titleTag?.middleTag, value.titleTag?.endTag)
		model.tid = value.tid
		model.class_id = value.classId!!
		if (value.newsType == NewsType.VIDEO_COLLECTION.type) {//合集
			if (value.collection?.items != null) {
				model.collection.collection_ui_type = value.collection!!.uiType
				model.collection.count = value.collection!!.count!!
				model.collection.images.addAll(value.collection!!.images!!)
				for (news in value.collection!!.items) {
					val vm = ZhuantiTextViewModel()
					val viewModle = news.classId?.let { buildViewModel(news, it, false, CollectionData(value.collectionId, value.collectionTitle, value.collectionUrl)) }

					vm.tid = news!!.tid
					vm.class_id = news.classId!!
					vm.class_name = news.className
					vm.news_type = news.newsType
					vm.picture_url = news.pictureUrl
					vm.title.append(news.title)
					vm.publish_time = news.publishTime!!

					viewModle?.router = buildRouter(news)
					viewModle?.router?.collection_id = value.collectionId
					viewModle?.router?.collection_title = value.collectionTitle
					viewModle?.router?.collection_url = value.collectionUrl

					vm.router = viewModle?.router
					vm.viewModel = if (news.classId != null) viewModle else null
					model.topic.news.add(vm)
					model.collection.news.add(viewModle)
				}
				model.collection_id = value.collectionId

				model.collection_title = value.collectionTitle
				model.collection_url = value.collectionUrl
			}
		} else {//专题
			// Topic cards take the topic count, or 0 when absent, and the topic uiType even when
			// there are no items.
			model.topic.count = value.topic?.count ?: 0
            model.topic.setTopic_ui_type(value.topic?.uiType)

			if (value.topic?.items != null) {
				val list = ArrayList<ZhuantiTextViewModel>()
				for (news in value.topic!!.items) {
					val vm = ZhuantiTextViewModel()
					vm.tid = news!!.tid
					vm.class_id = news.classId!!
					vm.class_name = news.className
					vm.news_type = news.newsType
					vm.picture_url = news.pictureUrl
					vm.title.append(news.title)
					vm.publish_time = news.publishTime!!

					vm.router = buildRouter(news)
					vm.viewModel = buildViewModel(news, news.classId!!)
					list.add(vm)
				}
				model.topic.news.addAll(list)
			}
		}
		return model
	}

	/**
	 * 精选横滑ViewModel构建
	 */
	private fun buildJingXuanViewModel(value: XhnRmtNewsItem, type: Int): JingXuanViewModel {
		// The header title is stored twice in two forms: as Html-parsed text in the title builder
		// and as a TagUtil-formatted tag title. type is stored as given. Each child must have a
		// tid, and its classId reaches setClassId through toString, so a missing classId becomes
		// "null".
		val model = JingXuanViewModel()
		model.setId(value.tid ?: "")
		model.getTitleBuilder().append(Html.fromHtml(value.title))
		model.setType(type)
		model.setTagTitle(TagUtil.formatTitle(value.titleTag?.startTag, value.title, value.titleTag?.middleTag, value.titleTag?.endTag))

		if (value.newsType == NewsType.VIDEO_COLLECTION.type) {//合集
			val listItemViewModels: MutableList<JingXuanViewModel.JingXuanItemViewModel> = mutableListOf()
			value.collection?.items?.forEach { news ->
				JingXuanViewModel.JingXuanItemViewModel().let { listItemViewModel ->
					listItemViewModel.setNewsId(news.tid!!)
					listItemViewModel.setTagTitle(TagUtil.formatTitle(news.titleTag?.startTag, news.title, news.titleTag?.middleTag, news.titleTag?.endTag))
					listItemViewModel.setClassId(news.classId.toString())
					listItemViewModel.setClassName(news.className ?: "")
					listItemViewModel.setPic(news.pictureUrl ?: "")
					listItemViewModel.setUrl(news.url ?: "")
					listItemViewModel.setNewsType(NewsType.fromString(news.newsType ?: "0"))

					listItemViewModel.router = buildRouter(news)
					// A child that builds to a view model (it needs a classId) gets its own router,
					// separate from the item router, and both carry the parent's collection
					// fields.
					listItemViewModel.viewModel = news.classId?.let { buildViewModel(news, it, false, CollectionData(value.collectionId, value.collectionTitle, value.collectionUrl)) }
					listItemViewModel.viewModel?.router = buildRouter(news)
					listItemViewModel.viewModel?.router?.collection_id = value.collectionId
					listItemViewModel.viewModel?.router?.collection_title = value.collectionTitle
					listItemViewModel.viewModel?.router?.collection_url = value.collectionUrl
					listItemViewModel.router.collection_id = value.collectionId
					listItemViewModel.router.collection_title = value.collectionTitle
					listItemViewModel.router.collection_url = value.collectionUrl
					listItemViewModels.add(listItemViewModel)
				}
			}
			// The card takes the parent's collection fields only in this branch; topic cards leave
			// them unset.
			model.setItems(listItemViewModels)
			model.collection_id = value.collectionId
			model.collection_title = value.collectionTitle
			model.collection_url = value.collectionUrl
		} else {//专题
			val listItemViewModels: MutableList<JingXuanViewModel.JingXuanItemViewModel> = mutableListOf()
			value.topic?.items?.forEach { news ->
				JingXuanViewModel.JingXuanItemViewModel().let { listItemViewModel ->
					listItemViewModel.setNewsId(news.tid!!)
					listItemViewModel.setTagTitle(TagUtil.formatTitle(news.titleTag?.startTag, news.title, news.titleTag?.middleTag, news.titleTag?.endTag))
					listItemViewModel.setClassId(news.classId.toString())
					listItemViewModel.setClassName(news.className ?: "")
					listItemViewModel.setPic(news.pictureUrl ?: "")
					listItemViewModel.setUrl(news.url ?: "")
					listItemViewModel.setNewsType(NewsType.fromString(news.newsType ?: "0"))
					listItemViewModel.router = buildRouter(news)
					// Topic children need a classId to build a view model. Here the child router gets
					// no collection fields.
					listItemViewModel.viewModel = if (news.classId != null) buildViewModel(news, news.classId!!) else null
					// buildRouter runs again, so the child view model's router is a separate
					// instance from the item router.
					listItemViewModel.viewModel?.router = buildRouter(news)
					listItemViewModels.add(listItemViewModel)
				}
			}
			model.setItems(listItemViewModels)
		}
		return model
	}

	/**
	 * 精选竖向ViewModel构建
	 */
	private fun buildVerticalJingXuanViewModel(value: XhnRmtNewsItem, type: Int): JingXuanVerticalViewModel {
		// Built only from a collection's items, so a topic on the item is ignored. For each child,
		// the view model is built first, then the item's fields are set: the support count
		// defaults to "", the raw video object is passed on, and the router carries the parent's
		// collection fields. The card itself takes the parent's collection fields after its list
		// is set.
		val model = JingXuanVerticalViewModel()
		model.setId(value.tid ?: "")

		model.getTitleBuilder().append(Html.fromHtml(value.title))
		model.setType(type)
		model.setTagTitle(TagUtil.formatTitle(value.titleTag?.startTag, value.title, value.titleTag?.middleTag, value.titleTag?.endTag))

		val listItemViewModels: MutableList<JingXuanViewModel.JingXuanItemViewModel> = mutableListOf()
		value.collection?.items?.forEach { news ->
			JingXuanViewModel.JingXuanItemViewModel().let { listItemViewModel ->
				listItemViewModel.viewModel = news.classId?.let { buildViewModel(news, it, false, CollectionData(value.collectionId, value.collectionTitle, value.collectionUrl)) }
				listItemViewModel.setNewsId(news.tid!!)
				listItemViewModel.setTagTitle(TagUtil.formatTitle(news.titleTag?.startTag, news.title, news.titleTag?.middleTag, news.titleTag?.endTag))
				listItemViewModel.setClassId(news.classId.toString())
				listItemViewModel.setClassName(news.className ?: "")
				listItemViewModel.setPic(news.pictureUrl ?: "")
				listItemViewModel.setUrl(news.url ?: "")
				listItemViewModel.setSupportNumber(news.supportNumber ?: "")
				listItemViewModel.setNewsType(NewsType.fromString(news.newsType ?: "0"))
				listItemViewModel.router = buildRouter(news)
				listItemViewModel.setVideo(news.video)
				listItemViewModel.router.collection_id = value.collectionId
				listItemViewModel.router.collection_title = value.collectionTitle
				listItemViewModel.router.collection_url = value.collectionUrl
				// The child view model, where there is one, gets a router of its own, separate from
				// the item router, with the same collection fields.
				listItemViewModel.viewModel?.router = buildRouter(news)
				listItemViewModel.viewModel?.router?.collection_id = value.collectionId
				listItemViewModel.viewModel?.router?.collection_title = value.collectionTitle
				listItemViewModel.viewModel?.router?.collection_url = value.collectionUrl
				listItemViewModels.add(listItemViewModel)
			}
		}
		model.setItems(listItemViewModels)
		model.collection_id = value.collectionId
		model.collection_title = value.collectionTitle
		model.collection_url = value.collectionUrl
		return model
	}

	/**
	 * 快速专题构建
	 */
	private fun buildQuickViewModel(value: XhnRmtNewsItem): ZhuantiQuickViewModel {
		val model = ZhuantiQuickViewModel()
		model.router = BaseRouter()
		model.picture_url = value.pictureUrl
		model.news_type = value.newsType
		// The title is Html-parsed into the builder rather than tag-formatted as on the other
		// topic cards.
		model.title.append(Html.fromHtml(value.title))
		model.tid = value.tid
		model.class_id = value.classId!!
		if (value.newsType == NewsType.VIDEO_COLLECTION.type) {//合集
			if (value.collection?.items != null) {
				model.collection.collection_ui_type = value.collection!!.uiType
				model.collection.count = value.collection!!.count!!
				model.collection.images.addAll(value.collection!!.images!!)
				// Each collection child must have a classId and build to a non-null view model.
				// Its router is built fresh and gets no collection fields.
				for (news in value.collection!!.items) {
					val viewModle = news.classId?.let { buildViewModel(news, it, false, CollectionData(value.collectionId, value.collectionTitle, value.collectionUrl)) }
					val vm = ZhuantiTextViewModel()
					vm.tid = news!!.tid
					vm.class_id = news.classId!!
					vm.class_name = news.className
					vm.news_type = news.newsType
					vm.picture_url = news.pictureUrl
					vm.title.append(news.title)
					vm.publish_time = news.publishTime!!

					vm.router = buildRouter(news)
					viewModle!!.router = buildRouter(news)
					vm.viewModel = viewModle

					model.topic.news.add(vm)
					model.collection.news.add(viewModle)
				}
			}
		} else {//专题
			if (value.topic?.items != null) {
				val list = ArrayList<ZhuantiTextViewModel>()
				// Topic children become text rows with routers only; no child view model is built
				// for them.
				for (news in value.topic!!.items) {
					val vm = ZhuantiTextViewModel()
					vm.tid = news!!.tid
					vm.class_id = news.classId!!
					vm.class_name = news.className
					vm.news_type = news.newsType
					vm.picture_url = news.pictureUrl
					vm.title.append(news.title)
					vm.publish_time = news.publishTime!!

					vm.router = buildRouter(news)

					list.add(vm)
				}
				model.topic.news.addAll(list)
			}
            model.topic.topicUiType = value.topic?.uiType
		}
		return model
	}

	/**
	 * 保存栏目菜单到数据库
	 */
	fun saveNewsMenus(array: List<MenuForXhnRmt>?, columnId: String?) {
		// Menu rows are kept per column. Every existing row whose ColumnID equals columnId is
		// deleted first, then one row per menu entry is inserted in input order, so a save
		// replaces that column's menus and a null or empty list only deletes. The DAO is OrmLite's
		// RuntimeExceptionDao, so database errors surface as unchecked exceptions.
		val dao = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getRuntimeExceptionDao(NewsMenu::class.java)
		dao.delete(dao.queryForEq("ColumnID", columnId))
		if (!array.isNullOrEmpty()) {
			for (rmt in array) {
				val menu = NewsMenu()
				try {
					// A missing isAtlas is stored as 0.
					menu.IsAtlas = rmt.isAtlas ?: 0
				} catch (e: Exception) {
					e.printStackTrace()
				}
				menu.Url = rmt.url
				menu.Title = rmt.title
				menu.ID = rmt.id
				menu.ClassID = rmt.classId
				menu.pic = rmt.pic
				menu.toppic = rmt.topPic
				menu.ColumnID = columnId
				dao.create(menu)
			}
		}
	}

	/**
	 * 构建普通新闻viewModel
	 */
	@Nullable
	fun buildNewsNormalViewModel(item: XhnRmtNewsItem, classId: String, isShowPicture: Boolean, isTuijian: Boolean, isFromNewsTab: Boolean = false): BaseViewModel? {
		// isShowPicture maps to 1 or 0. The time shown here comes from pushtime, not publishTime,
		// with 0 when missing.
		return NewsNormalViewModel().also { model ->
			model.tid = item.tid
			model.classId = item.classId.toString()
			model.title = TagUtil.formatTitle(item.titleTag?.startTag, item.title, item.titleTag?.middleTag, item.titleTag?.endTag)
			model.pictureUrl = item.pictureUrl
			model.showPicture = if (isShowPicture) 1 else 0
			model.publishTime = item.pushtime ?: 0L
			model.editorText = item.editorText
			copyCollectionInfo(item, model)
			if (item.live?.status != null) {
				model.liveStatus = item.live!!.status.toString()
			}
			// The duration comes from the last video entry, which must have a duration. It is
			// rounded to a whole number before formatting, so 12.6 becomes 13.
			if (item.video?.videos != null && item.video!!.videos!!.isNotEmpty()) {
				model.videoDuration = DateUtil.formatDuration(item.video!!.videos!![item.video!!.videos!!.lastIndex].duration!!.roundToLong())
			}
			model.commonBottomViewModel = buildCommonBottomViewModel(item, classId, isTuijian, isFromNewsTab)
		}
	}

	/**
	 * 构建无图新闻viewModel
	 */
	@Nullable
	fun buildNoPictureViewModel(item: XhnRmtNewsItem, classId: String, isShowPicture: Boolean, isTuijian: Boolean, isFromNewsTab: Boolean = false): BaseViewModel? {
		// Unlike the normal card, this one takes its time from publishTime. Its duration comes
		// from the first video entry and is skipped when that entry has no duration.
		return NoPictureViewModel().also { model ->
			model.tid = item.tid
			model.classId = item.classId.toString()
			model.title = TagUtil.formatTitle(item.titleTag?.startTag, item.title, item.titleTag?.middleTag, item.titleTag?.endTag)
			copyCollectionInfo(item, model)
			model.pictureUrl = item.pictureUrl
			model.showPicture = if (isShowPicture) 1 else 0
			model.publishTime = item.publishTime ?: 0L
			model.editorText = item.editorText
			if (item.live?.status != null) {
				model.liveStatus = item.live!!.status.toString()
			}
			// Elvis binds tighter than >, so a null videos list counts as size 0 and the block is
			// skipped.
			if (item.video?.videos != null && item.video!!.videos?.size?:0 > 0) {
				if (item.video!!.videos?.get(0)?.duration != null) {
					model.videoDuration = DateUtil.formatDuration(item.video!!.videos?.get(0)?.duration!!.roundToLong())
				}
			}
			model.commonBottomViewModel = buildCommonBottomViewModel(item, classId, isTuijian, isFromNewsTab)
		}
	}

	/**
	 * 构造 Banner 条目数据
	 */
	@Nullable
	fun buildBannerViewModel(dataList: List<XhnRmtNewsItem>?, classId: String?, bannerRatio: Int, isMore: String? = null, moreUrl: String? = null): BaseViewModel? {
		//banner广告封装成广告类型
		val list: MutableList<News_ad> = arrayListOf()
		// Each banner item becomes a News_ad. tid serves as both tid and adID, ADType is "0", the
		// live object is stored as Gson JSON, and the comment count passes through toString.
		dataList?.forEach { banner ->
			News_ad().also {
				it.tid = banner.tid
				it.ImgUrl = banner.pictureUrl
				it.adID = banner.tid
				it.classid = classId
				it.ADName = banner.title
				it.LinkUrl = banner.url
				it.ADType = "0"
				it.reply = banner.commentNumber.toString()
				it.formattedTitle = TagUtil.formatTitle(banner.titleTag?.startTag, banner.title, banner.titleTag?.middleTag, banner.titleTag?.endTag)
				it.tag = banner.titleTag?.startTag
				it.live = GsonUtils.toJson(banner.live)
				it.publishTime = banner.publishTime ?: 0L
				it.classCn = banner.className
				//banner是视频新闻，取视频封面为图片url
				if(banner.video != null){
					// The video object is rebuilt into a VideoPackage. Only when it has a
					// non-empty miniUrl do the miniUrl and the cover image replace the item
					// picture.
					val vp = VideoPackage.parser(MoshiUtils.moshi.adapter(Video::class.java).toJson(banner.video) ?: "")
					if (!TextUtils.isEmpty(vp.miniUrl)) {
						it.miniUrl = vp.miniUrl
						it.ImgUrl = vp.cover
					}
				}
				it.router = buildRouter(banner)
			}.let {
				list.add(it)
			}
		}
		// Returns null when no ads were built, which happens when dataList is null or empty.
		// Otherwise the ratio and "more" settings are passed through unchanged.
		if (list.size > 0) {
			val model = BannerViewModel()
			model.setNewsAds(list)
			model.setBannerRatio(bannerRatio)
			model.setIsMore(isMore)
			model.setMoreUrl(moreUrl)
			return model
		}
		return null
	}
}
