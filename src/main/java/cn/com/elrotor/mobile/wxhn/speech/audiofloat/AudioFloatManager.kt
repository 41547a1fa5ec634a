/*
 * Plays an AudioFloatBean's title and content aloud through a TTS player service obtained from
 * RouteServiceManager, and tracks one shared playback state (0 idle, 1 playing, 2 paused) in an
 * ObservableInt. play() stores a bean and starts speaking it. startTts() acts as a single toggle
 * driven by the current state. The state is not set by the control methods. It changes only in the
 * player and synthesizer callbacks, and each change posts an AudioFloatPlayStateEvent on RxBus and
 * updates BaseApplication.audioFloatPlaying.
 */
package cn.com.elrotor.mobile.wxhn.speech.audiofloat

import android.os.Bundle
import androidx.databinding.ObservableInt
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.autoservice.audiofloat.AudioFloatBean
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.base.route.RouteServiceManager
import cn.com.elrotor.mobile.common.router.speech.ISpeechTtsPlayerService
import cn.com.elrotor.mobile.common.router.speech.TtsPlayListener
import cn.com.elrotor.mobile.common.rxbusevent.audiofloat.AudioFloatPlayStateEvent
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SynthesizerListener

/**
 * The constructor is private, so the only instance is the one created by obtain().
 */
class AudioFloatManager private constructor() {
    //播放状态：0 未播放，1 播放中，2 已暂停
    private val playState = ObservableInt(0)
    private var audioBean: AudioFloatBean? = null
    /**
     * Looked up once when the instance is built and may be null. play() and startTts() repeat the
     * lookup when it is null.
     */
    private var ttsPlayer : ISpeechTtsPlayerService? = RouteServiceManager.provide(ISpeechTtsPlayerService::class.java, "/speech/speechplayerservice")
    companion object {
        private var instance: AudioFloatManager?=null
        // Creates the instance on first use under a class-level lock. The second null check stops
        // two callers that raced past the first check from each building one.
        fun obtain(): AudioFloatManager?{
            if (instance == null) {
                synchronized(AudioFloatManager::class.java) {
                    if (instance== null) {
                        instance = AudioFloatManager()
                    }
                }
            }
            return instance
        }
    }

    //TTS播放器的监听回调
    private val ttsListener = object : TtsPlayListener{
        // Each player callback sets the state, then posts the new value, then sets the global
        // flag. The flag is true only when the state is 1.
        override fun onPlayPaused() { //暂停播放
            playState.set(2)
            RxBus.getDefault().post(AudioFloatPlayStateEvent(playState.get()))
            BaseApplication.audioFloatPlaying = false
        }

        override fun onPlayResumed() {//恢复播放
            playState.set(1)
            RxBus.getDefault().post(AudioFloatPlayStateEvent(playState.get()))
            BaseApplication.audioFloatPlaying = true
        }

        override fun onPlayStopped() {//停止播放
            playState.set(0)
            RxBus.getDefault().post(AudioFloatPlayStateEvent(playState.get()))
            BaseApplication.audioFloatPlaying = false
        }

        override fun onPlayStarted() {//开始播放
            playState.set(1)
            RxBus.getDefault().post(AudioFloatPlayStateEvent(playState.get()))
            BaseApplication.audioFloatPlaying = true
        }

    }

    private val synthesizerListener= object :SynthesizerListener{
        override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
        }

        override fun onSpeakResumed() {
        }

        override fun onBufferProgress(percent: Int, beginPos: Int, endPos: Int, info: String?) {
        }

        override fun onSpeakPaused() {
            // The guard keeps a second identical event from being posted when the player's own
            // onPlayPaused has already set state 2.
            if (playState.get()!=2){
                playState.set(2)
                RxBus.getDefault().post(AudioFloatPlayStateEvent(playState.get()))
                BaseApplication.audioFloatPlaying = false
            }
        }

        override fun onSpeakBegin() {
        }

        override fun onCompleted(error: SpeechError?) {
            // Any completion, with or without an error, stops the player. The state returns to 0
            // only when the player then reports onPlayStopped.
            stopPlayback()
        }

        override fun onSpeakProgress(percent: Int, beginPos: Int, endPos: Int) {
        }
    }

    fun getPlayState():ObservableInt{
        return playState
    }

    //暂停播放
    fun pausePlayback(){
        // Has no effect unless the state is 1. The state itself moves to 2 later, through the
        // pause callback.
        if (playState.get() == 1) {
            ttsPlayer?.pause()
        }
    }
    //继续播放
    fun resumePlayback(){
        if (playState.get() == 2){
            ttsPlayer?.resume()
        }

    }

    //开始、继续或暂停播放
    fun startTts(){
        // When the player is missing, the lookup is retried but nothing plays, even if the lookup
        // now succeeds. The caller has to call again.
        if (ttsPlayer==null){
            ttsPlayer = RouteServiceManager.provide(ISpeechTtsPlayerService::class.java, "/speech/speechplayerservice")
            MyToast.show("播放器初始化失败,请重试")
        }else{
            // One button can cycle playback: idle speaks the stored bean again, paused resumes,
            // and playing pauses.
            when(playState.get()){
                0-> speak()
                2->ttsPlayer!!.resume()
                1->ttsPlayer!!.pause()
            }
        }
    }

    //停止播放
    fun stopPlayback(){
        ttsPlayer?.stop()
    }

    /**
     * A null argument reuses the previously stored bean. startTts relies on this to replay after
     * playback stops.
     */
    private fun speak(bean: AudioFloatBean? =null){
        if (bean!=null){
            audioBean=bean
        }
        audioBean?.apply {
            playState.set(0)
            // The spoken text joins title and content with a comma. For example, title "A" and
            // content "B" give "A,B".
            ttsPlayer!!.setSpeakContent("${title},${content}",synthesizerListener)
            ttsPlayer!!.setTtsPlayListener(ttsListener)
            ttsPlayer!!.startSpeaking()
        }?:let {
            MyToast.show("获取数据失败")
        }

    }

    fun play(data:AudioFloatBean){
        if (ttsPlayer == null) {
            ttsPlayer = RouteServiceManager.provide(ISpeechTtsPlayerService::class.java, "/speech/speechplayerservice")
            MyToast.show("播放器初始化失败,请重试")
        }else{
            speak(data)
        }
    }


    /**
     * After this, a startTts call in state 0 shows the data-failure toast.
     */
    fun clearData(){
        audioBean=null
    }

    fun getAudioData():AudioFloatBean?{
        return audioBean
    }

}
