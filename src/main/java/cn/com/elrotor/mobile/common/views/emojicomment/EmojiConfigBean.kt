package cn.com.elrotor.mobile.common.views.emojicomment

/**
 * The emoji table of the comment box.
 */
class EmojiConfigBean(val data: List<Emoji> = emptyList()) {
    /**
     * @param name the text that stands for the emoji in a comment, e.g. "[微笑]"
     * @param url its picture
     */
    class Emoji(val name: String, val url: String)
}
