package cn.com.elrotor.mobile.base.autoservice.audiofloat

/**
 * A text to read aloud: the id of what it comes from (a news item), its title and its content.
 */
class AudioFloatBean(val id: String?, val title: String?, val content: String?)
