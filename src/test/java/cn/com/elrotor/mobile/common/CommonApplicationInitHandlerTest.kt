/*
 * Taps consent on the launch activity and checks what the start-up handler sets up after it. A
 * SmartRefreshLayout created afterwards gets a MyRefreshLottieHeader and a white ClassicsFooter
 * from the global defaults. The welcome ads and the emoji config are fetched from TestServer and
 * cached in the common preferences, and the emojis are parsed into EmojiConfigInstance.
 */
package cn.com.elrotor.mobile.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import cn.com.elrotor.TestServer
import cn.com.elrotor.await
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.basicdata.welcome.WelcomeInstance
import cn.com.elrotor.mobile.common.views.MyRefreshLottieHeader
import cn.com.elrotor.mobile.common.views.emojicomment.EmojiConfigInstance
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonApplicationInitHandlerTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    @Test
    fun agreeingSetsTheRefreshDefaultsAndPreloadsTheLaunchAdsAndTheEmojis() {
        compose.onNodeWithText("同意").performClick()

        // The layout is built in code with no children given, so its header and footer can only
        // come from the defaults registered at start-up.
        val layout = SmartRefreshLayout(compose.activity)
        assertTrue(layout.getChildAt(0) is MyRefreshLottieHeader)
        assertEquals(Color.WHITE, ((layout.getChildAt(1) as ClassicsFooter).background as ColorDrawable).color)

        // Preloading runs in the background; a non-empty string means it has been stored.
        await { SharedPreferencesTools.getCommonDataString(WelcomeInstance.WELCOME_ADS_PREF_KEY, "").isNotEmpty() }
        // The expected JSON embeds the TestServer port, so the cached ad points at the local
        // server's image and page.
        assertEquals(
            """[{"type":0,"ImageUrl":"http://127.0.0.1:${TestServer.server.port()}/static/welcome/spring.png","url":"http://127.0.0.1:${TestServer.server.port()}/static/welcome/spring.html","tag":"广告"}]""",
            SharedPreferencesTools.getCommonDataString(WelcomeInstance.WELCOME_ADS_PREF_KEY, "")
        )
        await { SharedPreferencesTools.getCommonDataString("pref_key_emoji_config", "").isNotEmpty() }
        // Emoji names come out in the order of the served config.
        assertEquals(listOf("[微笑]", "[点赞]"), EmojiConfigInstance.emojis.map { it.name })
    }
}
