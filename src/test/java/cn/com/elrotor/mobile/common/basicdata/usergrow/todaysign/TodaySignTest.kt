/*
 * Checks that posting LoginEvent(true) with a stored user requests the day's login points. The
 * award toast shows 5 points and the server account gets them. A later TodaySign.refresh then
 * reports the user as signed in for today, and each sign load posts a TodaySignUpdateEvent.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.todaysign

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.basicdata.usergrow.PostedEvents
import cn.com.elrotor.mobile.common.basicdata.usergrow.awaitMain
import cn.com.elrotor.mobile.common.basicdata.usergrow.serverAccount
import cn.com.elrotor.mobile.common.basicdata.usergrow.startApp
import cn.com.elrotor.mobile.common.basicdata.usergrow.storeUser
import cn.com.elrotor.mobile.common.rxbusevent.LoginEvent
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TodaySignTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    @Test
    fun aLoginGetsTheDaysLoginPointsWhichSignTheUserInForToday() {
        val posted = PostedEvents()
        startApp(compose)
        // The user is stored only after the start, so it is the posted login event that leads to
        // the award here.
        storeUser("1002", "13800000002", "token-13800000002")
        RxBus.getDefault().post(LoginEvent(true))
        compose.awaitMain { posted.events.any { it is TodaySignUpdateEvent } }
        val decor = compose.activity.window.decorView
        compose.awaitMain { decor.findViewById<View>(R.id.card_id) != null }
        assertEquals("每日登录", decor.findViewById<TextView>(R.id.toast_text).text)
        assertEquals("+5积分", decor.findViewById<TextView>(R.id.toast_highlight_text).text)
        // With the account at 5 points after a 5-point award, the balance is that award alone.
        assertEquals(5, serverAccount("1002")["validPoints"].asInt)

        posted.events.clear()
        TodaySign.refresh()
        compose.awaitMain { posted.events.any { it is TodaySignUpdateEvent } }
        posted.stop()
        assertTrue(TodaySign.todaySignedState.value)
    }
}
