/*
 * Changes the "1" app entry under usergrow apps in the TestServer data and checks that
 * AppInfoManager takes the points switch and url at start-up and again after each return to the
 * foreground. The entry is restored after the test.
 */
package cn.com.elrotor.mobile.common.appinfo

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import cn.com.elrotor.TestServer
import cn.com.elrotor.await
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppInfoManagerTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    private val apps = TestServer.server.data.getAsJsonObject("usergrow").getAsJsonObject("apps")
    private val appInfo = apps.getAsJsonObject("1")
    /**
     * The server data is edited in place, so a deep copy is taken first and put back after the
     * test; other tests then see the original entry.
     */
    private val saved = appInfo.deepCopy()

    @After
    fun restore() {
        apps.add("1", saved)
    }

    @Test
    fun thePointsSwitchFollowsTheServerAtTheStartAndOnEachReturnToTheForeground() {
        // Set before the consent tap, so the first load after start-up already sees it.
        appInfo.addProperty("pointsUrl", "https://usergrow.news-portal.example/points/at-start")
        compose.onNodeWithText("同意").performClick()
        await { AppInfoManager.pointsUrl == "https://usergrow.news-portal.example/points/at-start" }
        assertEquals(true, AppInfoManager.isPointsEnabled)

        // Points off and url removed. CREATED followed by RESUMED acts as leaving the app and
        // coming back, which triggers the reload; a missing url reads as an empty string.
        appInfo.addProperty("isPoints", 0)
        appInfo.remove("pointsUrl")
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        await { AppInfoManager.pointsUrl == "" }
        assertEquals(false, AppInfoManager.isPointsEnabled)
    }
}
