/*
 * Tests HotSearchInstance against the in-process test server. Tapping the splash agreement loads
 * the word list, and each load that gets an answer posts a HotSearchListUpdateEvent on RxBus. An
 * empty answer, a server error or a network error leaves the earlier words in place. The tests
 * edit the server's shared JSON data in place, so restore puts back the saved array afterwards.
 */
package cn.com.elrotor.mobile.common.basicdata.hotsearch

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.com.elrotor.TestServer
import cn.com.elrotor.await
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import com.google.gson.JsonArray
import com.google.gson.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class HotSearchInstanceTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    private val data = TestServer.server.data
    /**
     * This is a deep copy, because the tests change the server's array itself by removing an
     * element or replacing the whole entry.
     */
    private val saved = data.getAsJsonArray("hotSearches").deepCopy()
    /**
     * Counts the update events. It is registered inside each test and unregistered in restore, so
     * no count carries over between tests.
     */
    private val updates = object {
        var count = 0

        @Subscribe
        fun onUpdate(event: HotSearchListUpdateEvent) {
            count++
        }
    }

    @After
    fun restore() {
        RxBus.getInstance().unregister(updates)
        data.add("hotSearches", saved)
    }

    @Test
    fun theWordsAreLoadedAtTheStartAndAnEmptyAnswerKeepsThem() {
        // The server's file holds three words; dropping the third leaves two, which tells this
        // load apart from any earlier one.
        data.getAsJsonArray("hotSearches").remove(2)
        RxBus.getInstance().register(updates)
        compose.onNodeWithText("同意").performClick()
        await { updates.count >= 1 && HotSearchInstance.hotSearches.size == 2 }
        assertEquals(listOf("湘江新区", "长沙地铁"), HotSearchInstance.hotSearches.map { it.marqueeText })

        data.add("hotSearches", JsonArray())
        val seen = updates.count
        HotSearchInstance.refresh()
        // The wait is on the event, not on the list: an empty answer leaves the list unchanged, so
        // only the event shows that the refresh is done.
        await { updates.count > seen }
        assertEquals(listOf("湘江新区", "长沙地铁"), HotSearchInstance.hotSearches.map { it.marqueeText })
    }

    @Test
    fun aFailedLoadKeepsTheWordsAndPostsNoUpdate() {
        RxBus.getInstance().register(updates)
        compose.onNodeWithText("同意").performClick()
        await { updates.count >= 1 }
        // The start may load twice (its own load, and one on coming to the foreground once an
        // earlier test has made the list listen): let the second come in too.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        val loaded = updates.count
        // Each failed refresh logs one line starting with "Message:" under the model's tag, so
        // counts of 1 and then 2 mark the two failures.
        val failures = { ShadowLog.getLogsForTag(HotSearchInstance.tag).count { it.msg.startsWith("Message:") } }

        // server error: the server's data is broken, it answers 500
        data.add("hotSearches", JsonPrimitive("broken"))
        HotSearchInstance.refresh()
        await { failures() == 1 }
        // network error: nothing listens where the request goes
        val retrofit = XhnRmtApi.retrofit
        XhnRmtApi.retrofit = retrofit.newBuilder().baseUrl("http://127.0.0.1:9/").build()
        try {
            HotSearchInstance.refresh()
            await { failures() == 2 }
        } finally {
            XhnRmtApi.retrofit = retrofit
        }
        // Neither failure posted an update, and the three words loaded at the start are all still
        // there.
        assertEquals(loaded, updates.count)
        assertEquals(listOf("湘江新区", "长沙地铁", "岳麓山"), HotSearchInstance.hotSearches.map { it.marqueeText })
    }
}
