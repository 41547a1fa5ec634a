package cn.com.elrotor.mobile.wxhn.scheme

/**
 * A scheme URL for the running splash activity to open.
 */
class SchemeEvent(val url: String)
