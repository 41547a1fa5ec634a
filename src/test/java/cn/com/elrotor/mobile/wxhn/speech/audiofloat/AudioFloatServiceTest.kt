/*
 * Checks the floating read-aloud player. Starting text-to-speech on a page adds a bar to the
 * page's content view, and the bar's label shows the title and the play state. Tapping the label
 * pauses a playing text or restarts a stopped one, and the bar's second child closes the player.
 * Each state change is posted as an AudioFloatPlayStateEvent and collected in order; here 1 goes
 * with reading, 2 with paused and 0 with stopped. The main looper is stepped by hand so the
 * synthesizer's timing stays under the test's control.
 */
package cn.com.elrotor.mobile.wxhn.speech.audiofloat

import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioFloatService
import cn.com.elrotor.mobile.common.rxbusevent.audiofloat.AudioFloatPlayStateEvent
import com.iflytek.cloud.SpeechSynthesizer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioFloatServiceTest {
    private val states = mutableListOf<Int>()
    private val recorder = object {
        @Subscribe
        fun on(event: AudioFloatPlayStateEvent) {
            states += event.playState
        }
    }

    @After
    fun stopListening() = RxBus.getDefault().unregister(recorder)

    @Test
    fun aTextIsReadPausedResumedAndStoppedFromTheFloatPlayer() {
        RxBus.getDefault().register(recorder)
        // use closes the activity controller once reading is done.
        Robolectric.buildActivity(BaseSlideBackActivity::class.java).setup().use { readAloud(it.get()) }
    }

    private fun readAloud(page: BaseSlideBackActivity) {
        val service = VocServiceLoader.load(IAudioFloatService::class.java)!!
        val main = shadowOf(Looper.getMainLooper())
        val bean = AudioFloatBean("news-1", "标题", "正文")

        service.startTts(page, bean)
        main.idle()
        val content = page.findViewById<FrameLayout>(android.R.id.content)
        // The bar is the last child added to the page's content frame, and its label is the bar's
        // first child.
        val bar = content.getChildAt(content.childCount - 1) as LinearLayout
        val label = bar.getChildAt(0) as TextView
        assertEquals("标题  朗读中", label.text.toString())
        assertTrue(BaseApplication.audioFloatPlaying)
        assertEquals("news-1", service.getPlayId())

        label.performClick()
        main.idle()
        assertEquals("标题  已暂停", label.text.toString())
        assertFalse(BaseApplication.audioFloatPlaying)
        service.resume()
        main.idle()
        assertEquals(listOf(1, 2, 1), states)

        // "标题,正文" is read to its end, which stops the player.
        main.idleFor(Duration.ofMillis(6L * 1000 / SpeechSynthesizer.CHARS_PER_SECOND))
        assertEquals(listOf(1, 2, 1, 0), states)
        assertEquals("标题  已停止", label.text.toString())

        // Tapping the label of a stopped player starts it again (state 1). The second child then
        // closes it: state 0, the bar detached and the audio data cleared.
        label.performClick()
        main.idle()
        assertEquals(1, service.getPlayState().get())
        (bar.getChildAt(1) as TextView).performClick()
        main.idle()
        assertEquals(listOf(1, 2, 1, 0, 1, 0), states)
        assertNull(bar.parent)
        assertNull(service.getAudioData())

        // With no data left, a start without arguments shows the failure toast.
        service.startTts()
        assertEquals("获取数据失败", ShadowToast.getTextOfLatestToast())
    }
}
