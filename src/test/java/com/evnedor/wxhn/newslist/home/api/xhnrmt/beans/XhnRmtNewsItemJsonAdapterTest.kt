/*
 * Checks that the Moshi adapters for XhnRmtNewsItem and NewsListBeanKt.Menu map the server's
 * snake_case and capitalised JSON keys onto the bean properties. It covers reading, writing back,
 * and the defaults used for keys that are missing.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import cn.com.elrotor.composebase.moshi.MoshiUtils
import cn.com.elrotor.mobile.common.beans.NewsListBeanKt
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XhnRmtNewsItemJsonAdapterTest {
    @Test
    fun theCheckedInAdaptersReadAndWriteTheServerKeysOfTheirBeans() {
        val adapter = MoshiUtils.moshi.adapter(XhnRmtNewsItem::class.java)
        // The adapter's toString shows a generated adapter wrapped by nullSafe, so the test fails
        // if the bean is handled by any other kind of adapter.
        assertEquals("GeneratedJsonAdapter(XhnRmtNewsItem).nullSafe()", adapter.toString())
        val item = adapter.fromJson(
            """{"tid":"1","collection_id":"c","collection_title":"合集","collection_url":"cu","is_media":"1",
               "is_goushou":"1","is_more":"1","more_url":"mu","tag_type":2,"publish_time":9,"data":[{"tid":"2"}]}"""
        )!!
        assertEquals(
            listOf("1", "c", "合集", "cu", "1", "1", "1", "mu", 2, 9L, "2"),
            listOf(item.tid, item.collectionId, item.collectionTitle, item.collectionUrl, item.isMedia, item.isGoushou, item.isMore, item.moreUrl, item.tagType, item.publishTime, item.data!![0].tid)
        )
        // Writing back must use the same server keys; two of them are checked here.
        val written = JSONObject(adapter.toJson(item))
        assertEquals("cu", written.getString("collection_url"))
        assertEquals("mu", written.getString("more_url"))

        // With only tid present, isGoushou, isMore and moreUrl must take the defaults asserted on
        // the next line.
        val defaults = adapter.fromJson("""{"tid":"3"}""")!!
        assertEquals(listOf("0", "0", ""), listOf(defaults.isGoushou, defaults.isMore, defaults.moreUrl))

        val menu = MoshiUtils.moshi.adapter(NewsListBeanKt.Menu::class.java)
            .fromJson("""{"IsAtlas":"0","Url":"u","Title":"要闻","ID":"5","ClassID":"6","pic":"p","toppic":"t"}""")!!
        assertEquals(NewsListBeanKt.Menu("0", "u", "要闻", "5", "6", "p", "t"), menu)
    }
}
