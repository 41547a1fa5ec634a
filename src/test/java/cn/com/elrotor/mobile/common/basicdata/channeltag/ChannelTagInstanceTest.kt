/*
 * Checks on the running splash screen that agreeing to the agreement loads the sub-channels and
 * stores them in the common preferences. It then checks that ChannelTagInstance.getClasses finds a
 * channel's classes by its id and answers null for an unknown or empty id.
 */
package cn.com.elrotor.mobile.common.basicdata.channeltag

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.com.elrotor.await
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelTagInstanceTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    @Test
    fun theSubChannelsAreLoadedAtTheStartKeptAndReadBackByChannel() {
        compose.onNodeWithText("同意").performClick()
        // The stored string stays empty until the load has written it, so a non-empty value marks
        // the load as done.
        await { SharedPreferencesTools.getCommonDataString("pref_key_sub_channel_v2", "").isNotEmpty() }
        assertEquals(listOf("全部", "要闻", "原创"), ChannelTagInstance.getClasses("3")?.map { it.id })
        assertNull(ChannelTagInstance.getClasses("999"))
        assertNull(ChannelTagInstance.getClasses(""))
    }
}
