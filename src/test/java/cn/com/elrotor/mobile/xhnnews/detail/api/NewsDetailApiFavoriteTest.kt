/*
 * Tests the favourite requests of NewsDetailApi against the TestServer: checking, keeping and
 * dropping a favourite for a logged-in user, and what happens without a login. Answer records
 * either the bean from onSuccess or, on failure, a BaseBean built from the error's code and
 * message. call hands a fresh Answer to the request and blocks in await until a bean arrives, so
 * each request has finished before the next one starts.
 */
package cn.com.elrotor.mobile.xhnnews.detail.api

import cn.com.elrotor.TestServer
import cn.com.elrotor.await
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.loginutil.AccountTesting
import cn.com.elrotor.mobile.common.beans.XhnFavBaseBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What a favourites request answered: the bean, or a failure as a bean of its code and message. */
internal class Answer : MvvmNetworkObserver<BaseBean> {
    var bean: BaseBean? = null
    override fun onSuccess(t: BaseBean, isFromCache: Boolean) {
        bean = t
    }

    override fun onFailure(e: ResponseThrowable) {
        // A failure still sets bean, so the wait in call ends on failures as well as on successes.
        bean = BaseBean(0, e.code, e.message)
    }
}

/** Sends the request and waits for its answer. */
internal fun call(request: (Answer) -> Unit): BaseBean = Answer().also { answer ->
    request(answer)
    await { answer.bean != null }
}.bean!!

@RunWith(RobolectricTestRunner::class)
class NewsDetailApiFavoriteTest {
    private val title = "湘江新区发布新一批重点项目"
    private val url = "https://h5.xhncloud.example/news/1002.html"

    @Test
    fun aLoggedInUserKeepsAndDropsAFavourite() {
        AccountTesting.logIn("13800000001", "abc123")
        assertEquals(0, (call { NewsDetailApi.checkFavorite("1002", url, title, it) } as XhnFavBaseBean).data.status)
        assertEquals(1, call { NewsDetailApi.setFavorite("1002", url, title, it) }.statecode)
        assertEquals(1, (call { NewsDetailApi.checkFavorite("1002", url, title, it) } as XhnFavBaseBean).data.status)
        // The favourite is stored on the server under "1001", the user id tied elsewhere to the
        // phone number logged in above, and it carries the title that was sent.
        assertEquals(title, TestServer.server.data.getAsJsonObject("favourites").getAsJsonArray("1001")[0].asJsonObject["title"].asString)

        assertEquals(1, call { NewsDetailApi.cancelFavorite("1002", url, title, it) }.statecode)
        assertEquals(0, (call { NewsDetailApi.checkFavorite("1002", url, title, it) } as XhnFavBaseBean).data.status)
        // Cancelling a second time, when nothing is kept, still answers, with errorID 1.
        assertEquals(1, call { NewsDetailApi.cancelFavorite("1002", url, title, it) }.errorID)
    }

    @Test
    fun withoutLoginNothingIsCheckedAndKeepingIsRefused() {
        val answer = Answer()
        NewsDetailApi.checkFavorite("1002", url, title, answer)
        // The bean is read straight after the call without await; the test expects checkFavorite
        // to send no answer when no one is logged in.
        assertNull(answer.bean)
        val refused = call { NewsDetailApi.setFavorite("1002", url, title, it) }
        // setFavorite without a login does answer through call, with errorID 20000.
        assertEquals(20000, refused.errorID)
    }
}
