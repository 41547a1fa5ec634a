package cn.com.elrotor.mobile.emojilibrary.emojiutils

import android.content.Context

/**
 * The emoji conversion of comment texts; init keeps the application's context it loads the
 * pictures with.
 */
object EmojiConversionUtilsV2 {
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }
}
