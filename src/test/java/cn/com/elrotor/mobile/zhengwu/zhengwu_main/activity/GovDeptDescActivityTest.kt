/*
 * Opens GovDeptDescActivity from a scheme link whose URL-encoded gov_name, gov_pic and gov_intro
 * values fill the title, the name view, the WebView and the avatar.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity

import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import cn.com.elrotor.TestServer
import cn.com.elrotor.await
import cn.com.elrotor.mobile.zhengwu.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GovDeptDescActivityTest {
    @Test
    fun theLinkShowsThePictureTheNameAndTheHtmlIntroduction() {
        // The picture URL uses the local TestServer's port, so the avatar is fetched from the test
        // server.
        val pic = "http://127.0.0.1:${TestServer.server.port()}/v4/zhengwu/dept_pic?gov_id=101"
        val intent = openLink("xhnscheme://xhn/zhengwu/dept_desc?gov_name=" + Uri.encode("省教育厅") +
                "&gov_pic=" + Uri.encode(pic) + "&gov_intro=" + Uri.encode("<p>主管全省教育工作。</p>"))
        val activity = Robolectric.buildActivity(GovDeptDescActivity::class.java, intent).setup().get()

        assertEquals("省教育厅", activity.titleText())
        assertEquals("省教育厅", activity.findViewById<TextView>(R.id.tv_name).text.toString())
        val page = shadowOf(activity.findViewById<WebView>(R.id.tv_desc)).lastLoadDataWithBaseURL
        // The WebView shadow records the last loadDataWithBaseURL call: the intro is wrapped in a
        // body element and loaded against the asset base URL.
        assertEquals("file:///android_asset", page.baseUrl)
        assertTrue(page.data.contains("<body><p>主管全省教育工作。</p></body>"))
        val avatar = activity.findViewById<ImageView>(R.id.im_avatar)
        // The avatar loads asynchronously, so the test waits until a bitmap drawable is set.
        await { avatar.drawable is BitmapDrawable }
    }
}
