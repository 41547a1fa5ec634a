/*
 * Edits the "1" entry under appConfigs in the TestServer data and checks what AppConfigInstance
 * applies. The first test checks values applied after consent: the uuid token, the allowed
 * schemes, the tab theme and the grey filter on the decor view, and that these are reloaded when
 * the app returns to the foreground. The second test checks that the news-detail CSS and JS are
 * fetched. The third test checks that a server error and a network error each still post
 * AppConfigFinishEvent and keep the applied config. finishEvents counts those events, and restore
 * puts back the entry and the subscription.
 */
package cn.com.elrotor.mobile.common.basicdata.appconfig

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import cn.com.elrotor.TestServer
import cn.com.elrotor.await
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.AppConfigFinishEvent
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.actionbar.tablayout.ThemeManager
import cn.com.elrotor.mobile.common.actionbar.tablayout.observer.TabLayoutObserver
import cn.com.elrotor.mobile.network.xhn.XhnRmtApi
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppConfigInstanceTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    private val config = TestServer.server.data.getAsJsonObject("appConfigs").getAsJsonObject("1")
    /**
     * A deep copy of the served entry, put back after each test because the tests edit it in
     * place.
     */
    private val saved = config.deepCopy()
    private val finishEvents = object {
        // Counts AppConfigFinishEvent posts after registration; tests compare it with 1 and 2, so
        // one event per refresh is expected.
        var count = 0

        @Subscribe
        fun onFinished(event: AppConfigFinishEvent) {
            count++
        }
    }

    @After
    fun restore() {
        RxBus.getInstance().unregister(finishEvents)
        TestServer.server.data.getAsJsonObject("appConfigs").add("1", saved)
    }

    @Test
    fun theConfigIsAppliedAtTheStartAndReloadedOnEachReturnToTheForeground() {
        config.addProperty("uuidToken", "token-at-start")
        RxBus.getInstance().register(finishEvents)
        compose.onNodeWithText("同意").performClick()
        await { SharedPreferencesTools.getCommonDataString("uuid_token", "") == "token-at-start" }
        // The finish event comes after the values are applied.
        await { finishEvents.count > 0 }
        assertEquals("""["xhnscheme"]""", SharedPreferencesTools.getCommonDataString("allow_scheme", ""))
        assertEquals("#D32F2F", tabTheme().selectedColor)
        // Saturation 1 is the identity colour matrix. The layer paint must still carry a
        // ColorMatrixColorFilter, because the helper casts it.
        assertDecorSaturation(1f)

        config.addProperty("theme", "gray")
        // Going back to CREATED and then RESUMED triggers the reload, and the grey theme turns the
        // decor layer to saturation 0; the tab colour stays the same.
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        await { AppConfigInstance.configData?.theme == "gray" }
        compose.waitForIdle()
        assertDecorSaturation(0f)
        assertEquals("#D32F2F", tabTheme().selectedColor)
    }

    @Test
    fun theNewsDetailCssAndJsAreFetchedFromTheConfiguredAddresses() {
        config.addProperty("uuidToken", "token-for-the-detail-assets")
        compose.onNodeWithText("同意").performClick()
        // The expected texts are read from the same server data that serves them, so the stored
        // preferences must match them exactly.
        val css = TestServer.server.data.getAsJsonObject("staticTexts").get("static/news_detail.css").asString
        val js = TestServer.server.data.getAsJsonObject("staticTexts").get("static/news_detail.js").asString
        await { SharedPreferencesTools.getCommonDataString("news_detail_css", "") == css }
        await { SharedPreferencesTools.getCommonDataString("news_detail_js", "") == js }
    }

    @Test
    fun aFailedLoadKeepsTheConfigAndStillReleasesTheWaiters() {
        compose.onNodeWithText("同意").performClick()
        await { AppConfigInstance.configData != null }
        val applied = AppConfigInstance.configJson
        RxBus.getInstance().register(finishEvents)

        // server error: the app is unknown to the server
        TestServer.server.data.getAsJsonObject("appConfigs").remove("1")
        AppConfigInstance.refresh()
        // Even with the app unknown to the server, waiters are released with one finish event.
        await { finishEvents.count == 1 }

        // network error: nothing listens where the request goes
        TestServer.server.data.getAsJsonObject("appConfigs").add("1", saved)
        val retrofit = XhnRmtApi.retrofit
        // Only the base url changes; the original client is restored in finally so later calls
        // reach the server again.
        XhnRmtApi.retrofit = retrofit.newBuilder().baseUrl("http://127.0.0.1:9/").build()
        try {
            AppConfigInstance.refresh()
            await { finishEvents.count == 2 }
        } finally {
            XhnRmtApi.retrofit = retrofit
        }
        // Neither failure replaced the config JSON that was applied before.
        assertEquals(applied, AppConfigInstance.configJson)
    }

    private fun tabTheme(): TabLayoutObserver.TabLayoutTheme {
        // Reflection on ThemeManager's private themeLiveData; the cast fails if nothing has been
        // posted to it yet.
        val field = ThemeManager::class.java.getDeclaredField("themeLiveData").apply { isAccessible = true }
        return (field.get(ThemeManager.getInstance()) as LiveData<*>).value as TabLayoutObserver.TabLayoutTheme
    }

    private fun assertDecorSaturation(saturation: Float) {
        val decor = compose.activity.window.decorView
        // Reads View's private mLayerPaint on the decor view and compares its colour matrix with
        // one built from the given saturation, with zero tolerance.
        val paint = View::class.java.getDeclaredField("mLayerPaint").apply { isAccessible = true }.get(decor) as Paint
        val matrix = ColorMatrix().also { (paint.colorFilter as ColorMatrixColorFilter).getColorMatrix(it) }
        assertArrayEquals(ColorMatrix().apply { setSaturation(saturation) }.array, matrix.array, 0f)
    }
}
