/*
 * Checks the API error reporting service. A failed request is posted to the test server's
 * "apiErrors" list with its URL, parameters, response and headers. A report whose URL is
 * feedback/error is not posted. Reports are read under the server's lock and picked out by URL
 * part, because reports from other calls, including late ones from earlier tests, share the list.
 */
package cn.com.elrotor.mobile.wxhn.pushapi

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.TestServer
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.network.interceptor.IApiErrorReportService
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import cn.com.elrotor.waitUntil
import com.google.gson.JsonObject
import okhttp3.Headers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiErrorServiceTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    /**
     * Returns the errorBody of each report whose url contains urlPart, in arrival order.
     */
    private fun reports(urlPart: String): List<JsonObject> = synchronized(TestServer.server) {
        TestServer.server.data.getAsJsonArray("apiErrors").map { it.asJsonObject.getAsJsonObject("errorBody") }
            .filter { it.get("url").asString.contains(urlPart) }
    }

    /** The report of the call with the app's id that the server refused (with its URL's parameters and its answer). */
    private fun thisCallsReport() = reports("v4/app/getinfo").lastOrNull {
        // Both conditions are needed: the app-id parameter marks this app's call, and the "unknown
        // app id" answer marks the refused one. lastOrNull takes the newest match.
        it.get("requestParams")?.asString?.contains("appid=${BaseApplication.sAppId}") == true &&
            it.get("response")?.asString?.contains("unknown app id") == true
    }

    @Test
    fun aFailingCallIsReportedWithItsUrlResponseHeadersAndParameters() {
        // Starts the report list empty for this test.
        synchronized(TestServer.server) { TestServer.server.data.add("apiErrors", com.google.gson.JsonArray()) }
        compose.onNodeWithText("同意").performClick()
        val configs = TestServer.server.data.getAsJsonObject("appConfigs")
        // Removing the app's config makes the server refuse the next config fetch. The finally
        // block puts the config back so later tests find the app again.
        val config = configs.remove(BaseApplication.sAppId)
        try {
            // Back from the background the app config is fetched again; the server no longer
            // knows the app.
            compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
            compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
            // (a report that an earlier test's call sends late may come in too)
            waitUntil("the report of the failed config call") { thisCallsReport() != null }
        } finally {
            configs.add(BaseApplication.sAppId, config)
        }
        val report = thisCallsReport()!!
        assertEquals("android", report.getAsJsonObject("headers").get("os").asString)
    }

    @Test
    fun aFailedReportIsNotReportedAgain() {
        val service = VocServiceLoader.load(IApiErrorReportService::class.java)
        val base = "http://127.0.0.1:${TestServer.server.port()}/"
        // An error on the feedback/error URL must give no report. The ordinary report after it is
        // awaited, so the first would have had time to arrive if it had been sent.
        service.reportApiError("${base}api/app/v3/feedback/error", null, Headers.headersOf(), "refused")
        service.reportApiError("${base}v4/news/list", "page=2", Headers.headersOf("os", "android"), "timeout")
        waitUntil("the second report") { reports("v4/news/list").isNotEmpty() }
        assertEquals(0, reports("feedback/error").size)
    }
}
