package cn.com.elrotor.mobile.common.rxbusevent.audiofloat

/**
 * The read-aloud player's new state: 0 stopped, 1 playing, 2 paused.
 */
class AudioFloatPlayStateEvent(val playState: Int)
