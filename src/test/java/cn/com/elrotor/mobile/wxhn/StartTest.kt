/*
 * Drives the splash activity through the privacy-agreement choice under Robolectric and checks
 * what each path leaves behind: the calls recorded by the init handler, the stored agreement flag,
 * the analytics init flag, which tabs are shown and whether the activity finishes. Each test
 * starts from a SplashActivity freshly launched by the compose rule. So the handler's record
 * always begins with the launch's own calls, and clicks or restarts add to it.
 */
package cn.com.elrotor.mobile.wxhn

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.com.elrotor.composebase.RecordingInitHandler
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainComposableFactory
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.AppConfigFinishEvent
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    @Test
    fun agreeingShowsTheMainPageWithItsTabs() {
        // Before any click, the launch has already asked whether the agreement was given and, with
        // no stored flag, taken the refused path. Agreeing later adds exactly one "agreed:true"
        // entry on top of these.
        assertEquals(listOf("whether", "denied"), RecordingInitHandler.calls)
        compose.onNodeWithText("同意").performClick()
        compose.onNodeWithText("新闻").assertExists()
        compose.onNodeWithText("视频").assertExists()
        compose.onNodeWithText("我的").assertExists()
        assertEquals(listOf("whether", "denied", "agreed:true"), RecordingInitHandler.calls)
        assertTrue(SharedPreferencesTools.getCommonDataBoolean(BaseApplication.PRIVACY_POLICY_PREF_KEY, false))
        assertTrue(UMConfigure.initialized)
    }

    @Test
    fun refusingLeavesTheAppBehindTheAgreement() {
        // Cleared first so that the assertFalse below shows refusing does not initialise it,
        // rather than reading a value left by an earlier test.
        UMConfigure.initialized = false
        compose.onNodeWithText("不同意").performClick()
        // Lets the click's work finish before checking that the activity is finishing.
        compose.waitForIdle()
        assertTrue(compose.activity.isFinishing)
        assertEquals(listOf("whether", "denied"), RecordingInitHandler.calls)
        assertFalse(UMConfigure.initialized)
        assertFalse(BaseApplication.INSTANCE.isPrivacyAgreementAgreed)
    }

    @Test
    fun anAgreedStartRunsTheAgreedHooksAndShowsTheMainPageAtOnce() {
        // Storing the flag and rerunning the application's onCreate acts as a later start: the
        // handler records "whether" followed straight by the agreed hook, with no "denied" step.
        SharedPreferencesTools.setCommonDataBoolean(BaseApplication.PRIVACY_POLICY_PREF_KEY, true)
        BaseApplication.INSTANCE.onCreate()
        assertEquals(listOf("whether", "agreed:true"), RecordingInitHandler.calls)
        // Recreating builds the activity after the flag exists, so no agreement button is shown
        // and the main page appears at once.
        compose.activityRule.scenario.recreate()
        compose.onNodeWithText("同意").assertDoesNotExist()
        compose.onNodeWithText("我的").assertExists()
    }

    @Test
    fun backTwiceOnTheMainPageMovesTheAppToTheBack() {
        compose.onNodeWithText("同意").performClick()
        // The first back press only shows the hint toast. The second keeps the toast count at 1
        // and does not finish the activity.
        compose.runOnUiThread { compose.activity.onBackPressed() }
        assertEquals("再按一次退出新闻客户端", ShadowToast.getTextOfLatestToast())
        compose.runOnUiThread { compose.activity.onBackPressed() }
        assertEquals(1, ShadowToast.shownToastCount())
        assertFalse(compose.activity.isFinishing)
    }

    @Test
    fun theFactoryListsTheTabsAndKeepsThemWhenTheConfigGivesTheSame() {
        val items = mainComposableFactory.bottomNavigationItems
        assertEquals(listOf("news", "media", "user_center"), items.map { it.route() })
        val first = items[0]
        // An empty config event must keep the existing tab item instances, checked by identity
        // with assertSame, not by equality.
        mainComposableFactory.onAppConfigFinished(AppConfigFinishEvent())
        assertSame(first, mainComposableFactory.bottomNavigationItems[0])
    }
}
