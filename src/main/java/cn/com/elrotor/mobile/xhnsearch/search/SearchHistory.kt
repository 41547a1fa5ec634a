/*
 * Keeps the keywords as one JSON array string under KEY in the common data. Each read parses it
 * afresh, and each change writes the whole array back.
 */
package cn.com.elrotor.mobile.xhnsearch.search

import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import org.json.JSONArray

/**
 * The keywords searched, newest first, at most [MAX] of them, kept in the app's common data.
 */
object SearchHistory {
    private const val KEY = "search_history"
    private const val MAX = 10

    fun list(): List<String> {
        val array = JSONArray(SharedPreferencesTools.getCommonDataString(KEY, "[]"))
        return (0 until array.length()).map { array.getString(it) }
    }

    /**
     * Moves the keyword to the front, so [a, b, c] plus b gives [b, a, c]. save then cuts the list
     * to MAX, dropping the oldest.
     */
    fun add(keyword: String) = save(listOf(keyword) + list().filter { it != keyword })

    fun remove(keyword: String) = save(list().filter { it != keyword })

    fun clear() = save(emptyList())

    private fun save(keywords: List<String>) {
        SharedPreferencesTools.setCommonDataString(KEY, JSONArray(keywords.take(MAX)).toString())
    }
}
