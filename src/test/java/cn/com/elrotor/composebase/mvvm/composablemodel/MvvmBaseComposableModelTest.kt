/*
 * Checks paged loading in a composable list model. PagedList creates a Pages model, and its
 * loadConfig serves two names per page from items, or fails when items is null. Results arrive
 * from other threads, so the test waits on the main looper after each loadNextPage and refresh. In
 * one run it checks that pages are appended, that loading stops at an empty page, the positions,
 * that a refresh starts over, the empty status and both failure statuses.
 */
package cn.com.elrotor.composebase.mvvm.composablemodel

import android.os.Looper
import cn.com.elrotor.composebase.mvvm.model.MvvmBaseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MvvmBaseComposableModelTest {
    private class Item(val name: String) : BaseComposableModel()

    /**
     * The list of the items it is given, two a page; without items a page fails.
     */
    private class PagedList : MvvmBaseComposableModel<Item>(null) {
        var items: List<String>? = listOf("a", "b", "c")

        override fun createModel(): MvvmBaseModel<*, *> = Pages(this).also { it.loadData() }
    }

    private class Pages(val list: PagedList) :
        MvvmBaseModel<List<String>, List<Item>>(isPaging = true, iBaseModelListener = list) {
        override suspend fun loadConfig() {
            val all = list.items ?: return loadFail("服务器错误")
            // Page 1 drops 0 and takes "a","b". Page 2 drops 2 and takes "c". Page 3 drops 4 and
            // gives an empty list, after which the test expects isCurrentModelFinished to hold.
            val page = all.drop((pageNumber - 1) * 2).take(2)
            notifyResult(page, page.map { Item(it) }, false)
        }
    }

    /**
     * Idles the main looper every 10 ms so results posted from other threads are delivered, and
     * fails after 30 s.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun pagesAreAppendedUntilAnEmptyOneAndARefreshStartsOver() {
        val list = PagedList()
        val names = { list.contentItems.map { it.name } }

        awaitUntil { names() == listOf("a", "b") }
        assertEquals(ViewStatus.SHOW_CONTENT, list.viewStatus.value)
        list.loadNextPage()
        awaitUntil { names() == listOf("a", "b", "c") }
        list.loadNextPage()
        awaitUntil { list.isCurrentModelFinished() }
        // Once the list is finished, a further request must change nothing: the three names stay,
        // at positions 0, 1 and 2.
        list.loadNextPage()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a", "b", "c"), names())
        assertEquals(listOf(0, 1, 2), list.contentItems.map { it.positionInLazyColumn.value })

        // A refresh starts again from page 1 with the new items, so the single "d" replaces
        // everything and the list is no longer finished.
        list.items = listOf("d")
        list.refresh()
        awaitUntil { names() == listOf("d") }
        assertTrue(!list.isCurrentModelFinished())

        list.items = emptyList()
        list.refresh()
        awaitUntil { list.viewStatus.value == ViewStatus.EMPTY }

        list.items = listOf("e", "f", "g")
        list.refresh()
        awaitUntil { names() == listOf("e", "f") }
        // With items null, the next page calls loadFail: the status becomes LOAD_MORE_FAILED and
        // the first page stays shown.
        list.items = null
        list.loadNextPage()
        awaitUntil { list.viewStatus.value == ViewStatus.LOAD_MORE_FAILED }
        assertEquals(listOf("e", "f"), names())
        // A failing refresh instead gives REFRESH_ERROR, carries the loadFail message, and leaves
        // no items.
        list.refresh()
        awaitUntil { list.viewStatus.value == ViewStatus.REFRESH_ERROR }
        assertEquals("服务器错误", list.errorMessage)
        assertTrue(list.contentItems.isEmpty())
    }
}
