package cn.com.elrotor.mobile.wxhn.speech

import android.content.Context

import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsPlayerService
import cn.com.elrotor.mobile.common.router.speech.TtsPlayListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.iflytek.cloud.SpeechSynthesizer
import com.iflytek.cloud.SynthesizerListener

/**
 * The text-to-speech player on iFlytek's synthesizer. The play listener hears of each start,
 * pause, resume and stop as it is asked for; the synthesizer's own callbacks go to the listener
 * given with the text.
 */
@Route(path = "/speech/speechplayerservice")
class SpeechTtsPlayerService : ISpeechTtsPlayerService {
    private lateinit var synthesizer: SpeechSynthesizer
    private var content = ""
    private var synthesizerListener: SynthesizerListener? = null
    private var ttsPlayListener: TtsPlayListener? = null

    override fun init(context: Context?) {
        synthesizer = SpeechSynthesizer.createSynthesizer(context, null)
    }

    override fun setSpeakContent(content: String, listener: SynthesizerListener) {
        this.content = content
        synthesizerListener = listener
    }

    override fun setTtsPlayListener(listener: TtsPlayListener) {
        ttsPlayListener = listener
    }

    override fun startSpeaking() {
        synthesizer.startSpeaking(content, synthesizerListener)
        ttsPlayListener?.onPlayStarted()
    }

    override fun pause() {
        synthesizer.pauseSpeaking()
        ttsPlayListener?.onPlayPaused()
    }

    override fun resume() {
        synthesizer.resumeSpeaking()
        ttsPlayListener?.onPlayResumed()
    }

    override fun stop() {
        synthesizer.stopSpeaking()
        ttsPlayListener?.onPlayStopped()
    }
}
