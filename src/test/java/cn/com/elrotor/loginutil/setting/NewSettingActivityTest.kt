/*
 * Logs in a server user, plants a 3 MiB file in the cache directory, builds the settings activity,
 * and then checks the cache-size row, clearing it, the version label and the logout row, including
 * its effect on the server-side token.
 */
package cn.com.elrotor.loginutil.setting

import android.view.View
import android.widget.TextView
import cn.com.elrotor.await
import cn.com.elrotor.loginutil.AccountTesting
import cn.com.elrotor.loginutil.AccountTesting.click
import cn.com.elrotor.loginutil.R
import cn.com.elrotor.mobile.base.preferencefile.SharedPreferencesTools
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NewSettingActivityTest {
    @Test
    fun theRowsClearTheCacheAndLogOut() {
        AccountTesting.addServerUser("13900000051", "pass5151", "设置的人")
        AccountTesting.logIn("13900000051", "pass5151")
        // 3 * 1024 * 1024 = 3,145,728 bytes is shown as "3.00MB", so the row counts 1024-based
        // megabytes with two decimals; the expected text assumes this is the only file in the
        // cache directory.
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "page.html").apply { writeBytes(ByteArray(3 * 1024 * 1024)) }
        val settings = Robolectric.buildActivity(NewSettingActivity::class.java).setup().get()
        val cache = settings.findViewById<TextView>(R.id.setting_item_cache)
        assertEquals("3.00MB", cache.text.toString())
        click(settings, R.id.clear_cache_content_layout)
        // Clearing updates the label in place and deletes the planted file.
        assertEquals("0.00MB", cache.text.toString())
        assertFalse(cached.exists())
        assertEquals("当前版本 4.1.1", settings.findViewById<TextView>(R.id.version_item_title).text.toString())

        val logout = settings.findViewById<View>(R.id.loginout_layout)
        assertEquals(View.VISIBLE, logout.visibility)
        click(settings, R.id.loginout_layout)
        // Logout finishes asynchronously, so the test polls until both the local login flag and
        // the row's visibility have changed.
        await { !SharedPreferencesTools.isLogin() && logout.visibility == View.GONE }
        // Logout also drops the user's token on the server.
        assertFalse(AccountTesting.serverUser("13900000051")!!.has("token"))
    }
}
