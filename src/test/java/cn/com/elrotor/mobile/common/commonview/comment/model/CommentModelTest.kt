/*
 * Runs CommentModel and CommentApi against the test server's comment data. It covers listing,
 * posting, replying (also with a GIF), liking and deleting as a logged-in user, then the content
 * check, the refusal of a logged-out post and the login page that refusal leads to. Model calls
 * answer through BaseCallbackInterface: Result records what arrives, and call blocks until a value
 * is there. restore puts back the server's comments array, which the tests change.
 */
package cn.com.elrotor.mobile.common.commonview.comment.model

import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.TestServer
import cn.com.elrotor.await
import cn.com.elrotor.composebase.beans.BaseBean
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.loginutil.AccountTesting
import cn.com.elrotor.mobile.base.model.BaseCallbackInterface
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.commonview.comment.api.CommentApi
import cn.com.elrotor.mobile.common.commonview.comment.bean.CommentBean
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CommentModelTest {
    /**
     * Holds one answer. onFailure also sets value, so a failure ends the wait in call as well,
     * with failed set.
     */
    private class Result<T> : BaseCallbackInterface<T> {
        var value: T? = null
        var failed = false
        var finished = false
        override fun onSuccess(t: T) {
            value = t
        }

        override fun onFailure(t: T) {
            value = t
            failed = true
        }

        override fun onFinish() {
            finished = true
        }
    }

    /**
     * Starts the request with a fresh Result and waits until onSuccess or onFailure has given it a
     * value.
     */
    private fun <T> call(request: (Result<T>) -> Unit): T = Result<T>().also {
        request(it)
        await { it.value != null }
    }.value!!

    private val model = CommentModel()
    private val saved = TestServer.server.data.getAsJsonArray("comments").deepCopy()

    @After
    fun restore() {
        TestServer.server.data.add("comments", saved)
    }

    private fun comments(): CommentBean.CommentDataBean = call<CommentBean> { model.getCommentData("1002", 1, "0", it) }.dataBean!!

    @Test
    fun aUserPostsRepliesLikesAndDeletesComments() {
        // Before logging in, the list shows the one hot comment from the server's file.
        assertEquals(listOf("1"), comments().hot!!.map { it.ID })
        AccountTesting.logIn("13800000001", "abc123")

        assertEquals(1, call<BaseBean> { model.addComment("1002", "项目早日开工", "0", it) }.statecode)
        val mine = comments().list!!.first()
        assertEquals("项目早日开工" to "湘江读者", mine.Content to mine.UserName)
        assertEquals(1, call<BaseBean> { model.addCommentReply("1002", "1", "回复 岳麓山下：赞同", "0", it) }.statecode)
        assertEquals(1, call<BaseBean> { model.addCommentReplyWithGif("1002", "1", "回复 岳麓山下：动图", "0", "emoji/1.gif", it) }.statecode)
        // Reads the server data under its lock, because the server handles requests on other
        // threads.
        assertEquals("emoji/1.gif", synchronized(TestServer.server) {
            TestServer.server.data.getAsJsonArray("comments").map { it.asJsonObject }.first { it["content"].asString == "回复 岳麓山下：动图" }["imgs"].asString
        })

        assertEquals(1, call<BaseBean> { model.addCommentZan("1002", "2", it) }.statecode)
        // The like is also noted in preferences for comment 2, and the test waits for that before
        // reading the count.
        await { SharedPreferencesTools.isCommentZan(BaseApplication.INSTANCE, "2") }
        assertEquals(1, comments().list!!.first { it.ID == "2" }.Zan)

        var removed: BaseBean? = null
        // Deleting goes through CommentApi with a BaseObserver. A failure becomes a bean with
        // statecode 0, so the wait ends either way.
        CommentApi.removeComment("1002", mine.ID, BaseObserver(null, object : MvvmNetworkObserver<BaseBean> {
            override fun onSuccess(t: BaseBean, fromCache: Boolean) { removed = t }
            override fun onFailure(e: ResponseThrowable) { removed = BaseBean(0, e.message) }
        }))
        await { removed != null }
        assertEquals(1, removed!!.statecode)
        assertFalse(comments().list!!.any { it.ID == mine.ID })
    }

    @Test
    fun emptyOrShortContentIsRefusedAndLoginErrorsLeadToLogin() {
        // Content is judged after trimming: blanks count as empty, one character is too short and
        // two are enough.
        assertFalse(CommentModel.isContentValid("  "))
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast())
        assertFalse(CommentModel.isContentValid(" a "))
        assertEquals("评论内容太短了", ShadowToast.getTextOfLatestToast())
        assertTrue(CommentModel.isContentValid("ab"))

        val refused = call<BaseBean> { model.addComment("1002", "没有登录", "0", it) }
        // Logged out, the server refuses with error 20000, which handleErrorCode below turns into
        // opening the login page.
        assertEquals(20000, refused.errorID)
        // a failed post ends the caller's waiting too
        val xiangwen = Result<BaseBean>().also { model.addXWComment("1002", "湘问评论", "0", it) }
        await { xiangwen.finished }
        assertTrue(xiangwen.failed)
        AccountTesting.routeFromThisApp()
        CommentModel.handleErrorCode(RuntimeEnvironment.getApplication(), refused.errorID)
        assertEquals("cn.com.elrotor.loginutil.activity.LoginActivity",
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
