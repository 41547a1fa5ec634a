/*
 * Callbacks for a player's states, from idle through preparing to completion.
 */
package cn.com.elrotor.mobile.common.router.video

interface VideoPlayStateListener {
    fun onIdle()
    fun onPreparing()
    fun onPrepared()
    fun onPlaying()
    fun pause()
    fun onCompletion()
}
