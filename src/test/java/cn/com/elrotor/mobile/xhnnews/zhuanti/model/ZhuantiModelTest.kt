/*
 * Tests ZhuantiModel, which fetches a topic by class id from the TestServer and stores it so the
 * static getZhuanti can read it back. Result records the delivered topic or the failure and sets
 * done in either callback, and fetch waits on done with await. One test compares the stored topic
 * with the fetched one and checks its tags, news and banner. The other covers a missing topic and
 * a broken server value, which finally puts back.
 */
package cn.com.elrotor.mobile.xhnnews.zhuanti.model

import androidx.test.core.app.ApplicationProvider
import cn.com.elrotor.TestServer
import cn.com.elrotor.await
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.xhnnews.zhuanti.bean.Xhn_Zhuanti
import com.google.gson.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZhuantiModelTest {
    private class Result : MvvmNetworkObserver<Xhn_Zhuanti> {
        var done = false
        var topic: Xhn_Zhuanti? = null
        var failure: ResponseThrowable? = null
        override fun onSuccess(networkData: Xhn_Zhuanti?, fromCache: Boolean) {
            topic = networkData
            done = true
        }

        override fun onFailure(e: ResponseThrowable) {
            failure = e
            done = true
        }
    }

    private fun fetch(classid: String): Result = Result().also {
        // The third argument is an empty string in every call here.
        ZhuantiModel(ApplicationProvider.getApplicationContext()).fetchZhuanti(classid, it, "")
        await { it.done }
    }

    @Test
    fun aTopicIsStoredAndReadBackWithItsTagsNewsAndBanners() {
        val fetched = fetch("301").topic!!
        val stored = ZhuantiModel.getZhuanti("301")
        // The read-back topic must equal the delivered one, so storing and reading keep every
        // field checked below.
        assertEquals(fetched.zhuanti, stored)
        assertEquals("聚焦湘江新区", stored.title)
        assertEquals(listOf("重点项目", "城市交通"), stored.tagList.map { it.tagName })
        val news = stored.tagList[0].newsList
        assertEquals(listOf("湘江新区发布新一批重点项目", "岳麓山国家大学科技城再添新平台"), news.map { it.title })
        // Each news item under a tag carries that tag's name as its ClassID.
        assertEquals(listOf("重点项目", "重点项目"), news.map { it.ClassID })
        assertEquals(1, news[0].zt)
        // single() also checks that there is exactly one banner.
        val banner = stored.bannerList.single()
        assertEquals(listOf("湘江新区航拍", "1"), listOf(banner.ADName, banner.classid))
        assertNotNull(banner.reply)
    }

    @Test
    fun aMissingTopicArrivesAsNothingAndAServerErrorAsAFailure() {
        val missing = fetch("999")
        // A topic the server lacks is neither a topic nor a failure: done is set only by a
        // callback and failure is null, so onSuccess ran with null, and nothing is stored.
        assertNull(missing.topic)
        assertNull(missing.failure)
        assertNull(ZhuantiModel.getZhuanti("999"))

        val saved = synchronized(TestServer.server) {
            // remove returns the original value, which is kept so it can be put back; the string
            // replacement makes the next fetch fail with code 500.
            TestServer.server.data.remove("zhuanti").also { TestServer.server.data.add("zhuanti", JsonPrimitive("broken")) }
        }
        try {
            assertEquals(500, fetch("301").failure!!.code)
        } finally {
            synchronized(TestServer.server) { TestServer.server.data.add("zhuanti", saved) }
        }
    }
}
