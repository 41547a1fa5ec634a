/*
 * Checks GbsQueue, which holds the app's HTTP calls as GbsParam records. A real call is found by
 * its URL and by the push token in its response. The queue is then filled past GbsQueue.CAPACITY
 * to show that the oldest entries are dropped.
 */
package com.velvinix.gbs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import cn.com.elrotor.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class GbsInterceptorTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    @Test
    fun eachCallOfTheAppIsCapturedAndOnlyTheLatestHundredAreKept() {
        // Cleared first, so the search below only sees calls captured during this test.
        GbsQueue.QUEUE.clear()
        compose.onNodeWithText("同意").performClick()
        // back from the background the token is uploaded again (the start's upload may have gone
        // before the queue was cleared, when an earlier test has set up the upload)
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        val token = SharedPreferencesTools.getPushDeviceToken()
        waitUntil("the capture of the token upload") {
            GbsQueue.QUEUE.any { it.url.endsWith("api/app/v3/feedback/add") && it.responseBody.contains(token) }
        }
        val upload = GbsQueue.QUEUE.first { it.responseBody.contains(token) }
        assertEquals("POST", upload.method)
        // The captured request body must decode from Base64 into a whole number of 256-byte
        // blocks.
        assertTrue(Base64.getDecoder().decode(upload.requestBody).size % 256 == 0)

        // With CAPACITY 100, this adds u0 to u104. Keeping only the latest 100 drops u0 to u4,
        // together with every entry captured before them.
        repeat(GbsQueue.CAPACITY + 5) { i -> GbsQueue.add(GbsParam().apply { setUrl("u$i") }) }
        val urls = GbsQueue.QUEUE.map { it.url }
        assertEquals(GbsQueue.CAPACITY, urls.size)
        assertTrue("u4" !in urls && "u104" in urls)
    }
}
