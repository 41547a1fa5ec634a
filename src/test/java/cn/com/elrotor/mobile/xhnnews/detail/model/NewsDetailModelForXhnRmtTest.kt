/*
 * Tests NewsDetailModelForXhnRmt: refresh loads a news detail from the TestServer, and the
 * listener records the first delivered item or the failure bean. load waits with await until one
 * of the two is set. The first test also reads the row stored under the news id through
 * NewsDBHelper's runtime DAO and compares it with what was delivered. The other tests check a
 * missing id and a broken server value.
 */
package cn.com.elrotor.mobile.xhnnews.detail.model

import cn.com.elrotor.TestServer
import cn.com.elrotor.await
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.IBaseModelListener
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import cn.com.elrotor.composebase.mvvm.model.PagingResult
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.db.NewsDBHelper
import cn.com.elrotor.mobile.common.db.tables.News_detail
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsDetailModelForXhnRmtTest {
    private class Listener : IBaseModelListener<List<News_detail>> {
        var detail: News_detail? = null
        var failure: BaseBean? = null
        override fun onLoadFinish(model: MvvmBaseModel<*, *>?, data: List<News_detail>?, vararg pagingResult: PagingResult?) {
            // Only the first element of the delivered list is kept.
            detail = data?.first()
        }

        override fun onLoadFail(model: MvvmBaseModel<*, *>?, errorBean: BaseBean?, vararg pagingResult: PagingResult?) {
            failure = errorBean
        }
    }

    private fun load(tid: String): Listener = Listener().also {
        // The second constructor argument is the news id; the third is "1" in every test here.
        NewsDetailModelForXhnRmt(it, tid, "1").refresh()
        await { it.detail != null || it.failure != null }
    }

    @Test
    fun theDetailComesWithItsRelatedAndRecommendedNewsAndIsStored() {
        val detail = load("1002").detail!!
        assertEquals("<p>湘江新区发布新一批重点项目，总投资超过300亿元。</p>", detail.Content)
        // content_text is Content with its HTML tags removed, as the dropped <p> pair shows.
        assertEquals("湘江新区发布新一批重点项目，总投资超过300亿元。", detail.content_text)
        assertTrue(detail.related!!.contains("\"tid\":\"1001\""))
        assertTrue(detail.pushlist!!.contains("全省经济运行稳中向好"))
        // related holds JSON text (it contains "tid":"1001"), and parseRelatedList must turn it
        // into a non-empty list.
        assertTrue(NewsDetailModelForXhnRmt.parseRelatedList(detail.related!!)!!.isNotEmpty())

        val stored = NewsDBHelper.getInstance(BaseApplication.INSTANCE).getRuntimeDao(News_detail::class.java).queryForId("1002")
        // The stored row equals the delivered detail, so the model saves exactly what it hands to
        // the listener.
        assertEquals(detail, stored)
        assertEquals("新湖南记者 张华", stored.Author)
    }

    @Test
    fun aMissingNewsIs404() {
        // A news id the server does not have fails with the message "404".
        assertEquals("404", load("9999").failure!!.message)
    }

    @Test
    fun aServerErrorReportsItsMessage() {

        val data = TestServer.server.data
        val saved = data.remove("newsDetails")
        // Replacing the newsDetails value with a plain string makes the next load fail; finally
        // puts the original back even if the assertion fails.
        data.add("newsDetails", JsonPrimitive("broken"))
        try {
            val failure = load("1001").failure!!
            // The message is passed as the assertion text so a failing run shows it; either a 500
            // status or an exception message is accepted.
            assertTrue(failure.message, failure.message!!.contains("500") || failure.message!!.contains("Exception"))
        } finally {
            data.add("newsDetails", saved)
        }
    }
}
