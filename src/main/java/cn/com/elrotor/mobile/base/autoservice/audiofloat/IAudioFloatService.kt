/*
 * Contract for a floating audio player driven by text-to-speech: it starts from AudioFloatBean
 * data, reports play id and observable state, and controls playback.
 */
package cn.com.elrotor.mobile.base.autoservice.audiofloat

import android.content.Context

import androidx.databinding.ObservableInt

interface IAudioFloatService {
    fun getPlayId() : String
    fun startTts(context: Context,data: AudioFloatBean)
    fun clearData()
    fun getPlayState(): ObservableInt
    fun getAudioData(): AudioFloatBean?
    fun startTts()
    fun pause()
    fun resume()
    fun stop()
}
