/*
 * Tests how XhnRmtNewsListConverterUtil and XhnRmtNewsModuleListConverterUtil turn server beans
 * into list item models. It covers the model class chosen for each news_type and ui_type, the
 * routers built for news items and media accounts, and a page of modules turned into cards. Each
 * case builds an XhnRmtNewsItem from a JSON fragment placed after fixed tid, class_id and title
 * keys, then converts it with the channel class id "3".
 */
package com.evnedor.wxhn.newslist.home.utils

import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.mobile.base.customview.BaseViewModel
import cn.com.elrotor.mobile.base.customview.NewsType
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsItem
import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtPageNewsListBean
import com.evnedor.wxhn.newslist.home.views.banner.BannerViewModel
import com.evnedor.wxhn.newslist.home.views.bigpicture.BigPictureViewModel
import com.evnedor.wxhn.newslist.home.views.gcdt.GcdtViewModel
import com.evnedor.wxhn.newslist.home.views.jingxuan.JingXuanViewModel
import com.evnedor.wxhn.newslist.home.views.multiplepictures.MultiplePicturesViewModel
import com.evnedor.wxhn.newslist.home.views.newsnormal.NewsNormalViewModel
import com.evnedor.wxhn.newslist.home.views.nopicturenews.NoPictureViewModel
import com.evnedor.wxhn.newslist.home.views.pictureview.PictureViewModel
import com.evnedor.wxhn.newslist.home.views.titlelableview.TitleLabelViewModel
import com.evnedor.wxhn.newslist.home.views.tuji.TujiViewModel
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.home.views.zhuanti.wenzhangkapian.ZhuantiArticalCardViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XhnRmtNewsListConverterUtilTest {
    /**
     * The fragment is spliced in after the fixed keys, so it must start with a key and must not
     * repeat tid, class_id or title.
     */
    private fun item(json: String): XhnRmtNewsItem =
        MoshiUtils.moshi.adapter(XhnRmtNewsItem::class.java).fromJson("""{"tid":"7","class_id":"3","title":"标题",$json}""")!!

    private fun build(json: String): BaseViewModel? = XhnRmtNewsListConverterUtil.buildViewModel(item(json), "3")

    @Test
    fun anItemIsBuiltByItsNewsTypeThenByItsUiType() {
        // A 59.6 second video, shown below as "1:00", so the duration is rounded up rather than
        // cut down to 0:59.
        val video = """"video":{"cover":"c.jpg","videos":[{"url":"v.mp4","duration":59.6}]}"""
        // Pairs of input and expected class. news_type decides before ui_type: news_type 3 with a
        // video gives a normal item unless ui_type is 2, and news_type 5 gives a big picture or a
        // video depending on live.type.
        val types = mapOf(
            """"news_type":"2","tuji":[{"picture_url":"a.jpg"}]""" to TujiViewModel::class,
            """"news_type":"5","live":{"type":1}""" to BigPictureViewModel::class,
            """"news_type":"5","live":{"type":0,"status":2,"url":"l.m3u8"}""" to VideoViewModel::class,
            """"news_type":"3","ui_type":"2",$video""" to VideoViewModel::class,
            """"news_type":"3",$video""" to NewsNormalViewModel::class,
            """"ui_type":"6","data":[{"tid":"8","title":"轮播"}]""" to BannerViewModel::class,
            """"news_type":"6","topic":{"ui_type":"22","items":[{"tid":"9","class_id":"3","publish_time":1}]}""" to ZhuantiArticalCardViewModel::class,
            """"ui_type":"28"""" to TitleLabelViewModel::class,
            """"ui_type":"1"""" to NoPictureViewModel::class,
            """"ui_type":"3"""" to PictureViewModel::class,
            """"ui_type":"5","thumb_pictures":["a","b","c"]""" to MultiplePicturesViewModel::class,
            """"ui_type":"0"""" to NewsNormalViewModel::class
        )
        // The JSON fragment serves as the assertion message, so a failure names the case that
        // produced the wrong class.
        types.forEach { (json, type) -> assertEquals(json, type, build(json)!!::class) }

        assertEquals("1:00", (build(""""news_type":"3",$video""") as NewsNormalViewModel).videoDuration)
        // Three thumbnails give a picture count of 3.
        assertEquals(3, (build(""""ui_type":"5","thumb_pictures":["a","b","c"]""") as MultiplePicturesViewModel).pictureCount)
        assertEquals("8", (build(""""ui_type":"6","data":[{"tid":"8","title":"轮播"}]""") as BannerViewModel).bannerList.single().tid)
        assertEquals(1, (build(""""news_type":"6","topic":{"ui_type":"22","items":[{"tid":"9","class_id":"3","publish_time":1}]}""") as ZhuantiArticalCardViewModel).topic.news.size)
    }

    @Test
    fun aTopicOrCollectionChildWithoutAClassIdIsShownWithoutItsOwnCard() {
        // A child item with no class_id. It is used as the only item of a topic and of two
        // collection layouts.
        val child = """{"tid":"9","title":"无栏目"}"""
        for (json in listOf(""""news_type":"6","topic":{"ui_type":"27","items":[$child]}""",
                """"news_type":"10","collection":{"ui_type":"37","items":[$child]}""",
                """"news_type":"10","collection":{"ui_type":"38","items":[$child]}""")) {
            // In every case, the child keeps a router with its tid but gets no view model of its
            // own.
            val item = (build(json) as JingXuanViewModel).items.single()
            assertEquals(json, "9" to null, item.router.newsId to item.viewModel)
        }
    }

    @Test
    fun aRouterLeadsToTheNewsOrToItsMediaAccount() {
        // news_type 1 maps to NewsType.LINK, and the router copies tid, class_id, url,
        // publish_time and class_name.
        val router = XhnRmtNewsListConverterUtil.buildRouter(item(""""news_type":"1","url":"u","publish_time":5,"class_name":"湖南""""))!!
        assertEquals(listOf("7", "3", "u", 5L, "湖南", NewsType.LINK), listOf(router.newsId, router.classId, router.url, router.publishTime, router.classCn, router.newsType))
        // For a media item, the router's news id becomes media_id with "_media" appended, and the
        // item's own tid moves to didForAiRefresh.
        val media = XhnRmtNewsListConverterUtil.buildRouter(item(""""media_id":"42","is_media":"1","media":{"id":"42","name":"号"}"""))!!
        assertEquals(listOf("42_media", "1", "号", "7"), listOf(media.newsId, media.isMedia, media.mediaName, media.didForAiRefresh))
    }

    @Test
    fun aPageOfModulesBecomesItsCardsInOrder() {
        val page = MoshiUtils.moshi.adapter(XhnRmtPageNewsListBean::class.java).fromJson(
            """{"data":{"modules":[
                {"module_type":"banner","data":{"display_type":4,"news_list":[{"tid":"1","title":"a"}]}},
                {"module_type":"banner","data":{"display_type":4}},
                {"module_type":"news","data":{"tid":"2","class_id":"3","title":"b"}},
                {"module_type":"hexinyaowen","data":{"title":"要闻","news_list":[{"tid":"3"},{"tid":"4"}]}},
                {"module_type":"jingxuan","title":"精选","data":{"style":"1","news_list":[{"tid":"5","class_id":"3","title":"c"}]}},
                {"module_type":"unknown","data":{}}
            ]}}"""
        )
        // Six modules give four cards, kept in module order. The banner without news_list and the
        // unknown module type produce nothing.
        val cards = XhnRmtNewsModuleListConverterUtil.buildModelList(page, "3")
        assertEquals(listOf(BannerViewModel::class, NewsNormalViewModel::class, GcdtViewModel::class, JingXuanViewModel::class), cards.map { it::class })
        // A banner module with display_type 4 becomes bannerType 11.
        assertEquals(11, (cards[0] as BannerViewModel).bannerType)
        assertEquals("2", cards[1].router.newsId)
        // The key-news card's router id joins its children's tids, each preceded by ";", so tids 3
        // and 4 give ";3;4".
        assertEquals(";3;4", (cards[2] as GcdtViewModel).router.newsId)
        assertEquals("5", (cards[3] as JingXuanViewModel).items.single().newsListViewModel.router.newsId)
    }
}
