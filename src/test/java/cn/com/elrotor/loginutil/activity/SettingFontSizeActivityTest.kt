/*
 * Opens the font size screen and checks the effects of a size button: the size is stored, the seek
 * bar moves and the title resizes. Only the size chosen last is announced on the bus, and only
 * when the screen finishes. The test instance itself subscribes on RxBus and collects every
 * WordSizeEvent.
 */
package cn.com.elrotor.loginutil.activity

import android.widget.TextView
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.loginutil.AccountTesting
import cn.com.elrotor.loginutil.AccountTesting.click
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import cn.com.elrotor.mobile.common.rxbusevent.WordSizeEvent
import com.warkiz.widget.IndicatorSeekBar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingFontSizeActivityTest {
    private val sizes = mutableListOf<Int>()

    @Subscribe
    fun onWordSize(event: WordSizeEvent) {
        sizes += event.wordSize
    }

    @Test
    fun aChosenSizeIsStoredShownAndAnnouncedOnLeaving() {
        RxBus.getDefault().register(this)
        val screen = AccountTesting.open<SettingFontSizeActivity>("/user/font_size")
        val seekBar = screen.findViewById<IndicatorSeekBar>(R.id.indicator_seekbar)
        assertEquals(1, seekBar.progress)
        click(screen, R.id.supmax_size)
        // The largest button stores 3 and the smallest stores 0. The value is stored at once and
        // the bar follows it.
        assertEquals(3, SharedPreferencesTools.getTextSize(screen))
        assertEquals(3, seekBar.progress)
        val title = screen.findViewById<TextView>(R.id.title_tv)
        assertEquals(screen.resources.getDimension(R.dimen.x22), title.textSize)
        click(screen, R.id.min_size)
        // Finishing and then idling delivers the event. The single 0 shows that the earlier choice
        // of 3 was not announced.
        screen.finish()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(0), sizes)
        assertEquals(0, SharedPreferencesTools.getTextSize(screen))
        RxBus.getDefault().unregister(this)
    }
}
