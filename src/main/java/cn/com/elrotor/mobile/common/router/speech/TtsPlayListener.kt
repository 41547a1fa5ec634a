package cn.com.elrotor.mobile.common.router.speech

/**
 * The speech player's play state changes.
 */
interface TtsPlayListener {
    fun onPlayStarted()
    fun onPlayPaused()
    fun onPlayResumed()
    fun onPlayStopped()
}
