package cn.com.elrotor.mobile.common.utils

import android.text.Html

/**
 * News titles with their tags, as the lists show them.
 */
object TagUtil {
    /**
     * The title (its HTML decoded) between its tags: "【start】title middle end", leaving out empty
     * tags.
     */
    fun formatTitle(startTag: String?, title: String?, middleTag: String?, endTag: String?): String {
        val text = if (title.isNullOrEmpty()) "" else Html.fromHtml(title).toString()
        val start = if (startTag.isNullOrEmpty()) "" else "【$startTag】"
        return listOf(start + text, middleTag.orEmpty(), endTag.orEmpty()).filter { it.isNotEmpty() }.joinToString(" ")
    }

    /**
     * The title (its HTML decoded) after its tag name and before its tag words: "name | title #a #b";
     * type "0" or none shows no name.
     */
    fun getTitleWithTag(name: String?, title: String?, type: String?, tags: List<String>?): String {
        val text = if (title.isNullOrEmpty()) "" else Html.fromHtml(title).toString()
        val head = if (name.isNullOrEmpty() || type.isNullOrEmpty() || type == "0") text else "$name | $text"
        return (listOf(head) + tags.orEmpty().filter { it.isNotEmpty() }.map { "#$it" }).joinToString(" ")
    }
}
