package cn.com.elrotor.mobile.common.router.speech

import com.alibaba.android.arouter.facade.template.IProvider
import com.iflytek.cloud.SynthesizerListener

/**
 * The text-to-speech player, fetched by route path ("/speech/speechplayerservice"): set the text,
 * start it, pause, resume or stop it.
 */
interface ISpeechTtsPlayerService : IProvider {
    fun setSpeakContent(content: String, listener: SynthesizerListener)
    fun setTtsPlayListener(listener: TtsPlayListener)
    fun startSpeaking()
    fun pause()
    fun resume()
    fun stop()
}
