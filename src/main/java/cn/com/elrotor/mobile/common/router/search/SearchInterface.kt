package cn.com.elrotor.mobile.common.router.search

/**
 * A page of search results: it searches the keyword it is given, or forgets its results.
 */
interface SearchInterface {
    fun search(keyword: String?)
    fun reset()
}
