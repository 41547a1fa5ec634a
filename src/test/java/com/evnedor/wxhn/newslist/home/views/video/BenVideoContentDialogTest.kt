/*
 * Robolectric test that shows BenVideoContentDialog on a bare Activity, reads the title and text
 * back from that activity's window, then clicks the view three levels above the title view and
 * checks that the sheet is gone.
 */
package com.evnedor.wxhn.newslist.home.views.video

import android.app.Activity
import android.widget.TextView
import com.evnedor.wxhn.newslist.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BenVideoContentDialogTest {
    /**
     * The sheet shows the title and text it is given at the bottom of the window; a tap outside it
     * closes it.
     */
    @Test
    fun theSheetShowsItsTitleAndTextUntilATapOutside() {
        Robolectric.buildActivity(Activity::class.java).setup().use { controller ->
            val activity = controller.get()
            // The sheet is shown for this activity, so the lookups below search its window's decor
            // view and not a separate dialog window.
            BenVideoContentDialog.show(activity, "视频标题", "视频的文字介绍")
            val decor = activity.window.decorView
            assertEquals("视频标题", decor.findViewById<TextView>(R.id.tv_title).text.toString())
            assertEquals("视频的文字介绍", decor.findViewById<TextView>(R.id.tv_content).text.toString())
            (decor.findViewById<TextView>(R.id.tv_title).parent.parent.parent as android.view.View).performClick()
            // After the click, the title view can no longer be found in the decor view, so
            // findViewById gives null; this shows the sheet was taken off the window.
            assertNull(decor.findViewById<TextView>(R.id.tv_title))
        }
    }
}
