/*
 * Tests the day's login-reward step at the start. A logged-out user is shown TodaySignDialog
 * offering the 5 points, and it is shown once a day. For a logged-in user the points are requested
 * at once and the award toast shows, with no dialog.
 */
package cn.com.elrotor.mobile.common.basicdata.usergrow.views

import android.view.View
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.basicdata.usergrow.awaitMain
import cn.com.elrotor.mobile.common.basicdata.usergrow.serverAccount
import cn.com.elrotor.mobile.common.basicdata.usergrow.startApp
import cn.com.elrotor.mobile.common.basicdata.usergrow.storeUser
import cn.com.elrotor.mobile.wxhn.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TodaySignDialogTest {
    @get:Rule
    val compose = createAndroidComposeRule<SplashActivity>()

    /**
     * Dialogs are told apart by the sign text view, since other dialogs may have been shown too.
     */
    private fun signDialogs() = ShadowDialog.getShownDialogs().filter { it.findViewById<View>(R.id.today_sign_text) != null }

    @Test
    fun aLoggedOutUserIsInvitedToTheLoginRewardOnceADay() {
        startApp(compose)
        val dialog = signDialogs().single()
        assertTrue(dialog.isShowing)
        assertEquals("恭喜您，获得5积分", dialog.findViewById<TextView>(R.id.today_sign_text).text)
        dialog.findViewById<View>(R.id.close_button).performClick()
        assertFalse(dialog.isShowing)

        var dismissed = false
        // A second call on the same day shows no new dialog and calls the dismiss callback
        // straight away.
        TodaySignDialog.showTodaySignDialog(compose.activity) { dismissed = true }
        assertTrue(dismissed)
        assertEquals(1, signDialogs().size)
    }

    @Test
    fun aLoggedInUserGetsTheLoginPointsWithoutADialog() {
        storeUser("1002", "13800000002", "token-13800000002")
        startApp(compose)
        val decor = compose.activity.window.decorView
        compose.awaitMain { decor.findViewById<View>(R.id.card_id) != null }
        assertEquals("+5积分", decor.findViewById<TextView>(R.id.toast_highlight_text).text)
        // The server holds exactly one award record for this user: the day's login award.
        assertEquals(1, serverAccount("1002")["awards"].asJsonArray.size())
        assertTrue(signDialogs().isEmpty())
    }
}
