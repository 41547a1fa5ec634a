/*
 * Registered through AutoService as the IAudioFloatService implementation. Every call is forwarded
 * to the AudioFloatManager singleton, so all callers share one player, one stored bean and one
 * play state. startTts with a context also shows the floating view.
 */
package cn.com.elrotor.mobile.wxhn.speech.audiofloat

import android.content.Context
import androidx.databinding.ObservableInt
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean
import cn.com.elrotor.mobile.base.autoservice.audiofloat.IAudioFloatService
import com.google.auto.service.AutoService

@AutoService(IAudioFloatService::class)
class AudioFloatService : IAudioFloatService {

    override fun startTts(context: Context, data: AudioFloatBean) {
        AudioFloatManager.obtain()!!.play(data)
        // The view is shown even if the manager could not start playback.
        showFloatView(context)
    }

    override fun startTts() {
        AudioFloatManager.obtain()!!.startTts()
    }

    override fun resume() {
        AudioFloatManager.obtain()?.apply {
            // This check repeats the one inside resumePlayback, so a call in any other state does
            // nothing.
            if (getPlayState().get() == 2){
                AudioFloatManager.obtain()!!.resumePlayback()
            }

        }
    }

    override fun pause() {
        AudioFloatManager.obtain()?.apply {
            if (getPlayState().get() == 1){
                AudioFloatManager.obtain()!!.pausePlayback()
            }
        }
    }

    override fun getPlayState():ObservableInt =AudioFloatManager.obtain()!!.getPlayState()

    override fun getAudioData(): AudioFloatBean? = AudioFloatManager.obtain()!!.getAudioData()

    override fun stop() {
        AudioFloatManager.obtain()!!.stopPlayback()
    }

    override fun clearData() {
        AudioFloatManager.obtain()!!.clearData()
    }

    override fun getPlayId():String{
        // Returns an empty string when no bean is stored.
        return AudioFloatManager.obtain()!!.getAudioData()?.id ?: ""
    }

    private fun showFloatView(context: Context){
        // Any other kind of context gets no floating view.
        if (context is BaseSlideBackActivity){
            context.showAudioFloatView(true)
        }
    }

}
