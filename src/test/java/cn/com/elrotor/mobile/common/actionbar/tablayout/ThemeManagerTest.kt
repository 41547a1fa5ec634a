/*
 * Binds a MySmartTabLayout and a ViewPager to the ThemeManager singleton. It then switches between
 * the defaults (applyNewsTopBg(null)) and a configured NewsTopBg. Tab title colours are read per
 * state, and the private indicatorBitmap and indicatorPaint are read through reflection, so
 * renaming those fields breaks the test. The defaults are captured first and compared again at the
 * end, which shows that null restores every default after a configured theme.
 */
package cn.com.elrotor.mobile.common.actionbar.tablayout

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.await
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.basicdata.welcome.bean.NewsTopBg
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ThemeManagerTest {
    /**
     * The smallest adapter that gives two titled tabs: each page is a bare View added to the
     * container and matched by identity.
     */
    private class Pages : PagerAdapter() {
        override fun getCount() = 2
        override fun getPageTitle(position: Int) = listOf("要闻", "本地")[position]
        override fun isViewFromObject(view: View, obj: Any) = view === obj
        override fun instantiateItem(container: ViewGroup, position: Int) = View(container.context).also { container.addView(it) }
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }

    @Test
    fun theChannelTabsFollowTheConfiguredColoursAndUnderlineAndFallBackToTheDefaults() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        val tabs = MySmartTabLayout(activity)
        val pager = ViewPager(activity)
        // Resets the shared singleton before binding, so a theme left by an earlier test cannot
        // show up as the default.
        ThemeManager.getInstance().applyNewsTopBg(null)
        ThemeManager.getInstance().bindTabLayout(activity, tabs, Pages(), pager)
        fun title() = tabs.getTabAt(0).findViewById<TextView>(R.id.custom_tab_title)
        // Returns the selected colour, then the default one; 0 stands in when no colour matches
        // the selected state.
        fun titleColors() = title().textColors.let { listOf(it.getColorForState(intArrayOf(android.R.attr.state_selected), 0), it.defaultColor) }
        fun indicator() = MySmartTabLayout::class.java.getDeclaredField("indicatorBitmap").apply { isAccessible = true }.get(tabs) as Bitmap
        fun indicatorColor() = (MySmartTabLayout::class.java.getDeclaredField("indicatorPaint").apply { isAccessible = true }
            .get(tabs) as Paint).colorFilter.let { (it as PorterDuffColorFilter).color }
        // Default indicator: the icon_title bitmap's width, tinted with tabUnderDeviderColor.
        val defaultIconWidth = (ContextCompat.getDrawable(activity, R.mipmap.icon_title) as BitmapDrawable).bitmap.width
        val defaultUnderline = ContextCompat.getColor(activity, R.color.tabUnderDeviderColor)
        val defaultColors = titleColors()
        assertEquals(ContextCompat.getColorStateList(activity, R.color.common_tab_text_color)!!.defaultColor, defaultColors[1])
        assertEquals(defaultIconWidth, indicator().width)
        assertEquals(defaultUnderline, indicatorColor())

        val topBg = NewsTopBg().apply {
            colorColumnTextNormal = "#505154"
            colorColumnTextSelected = "#1E88E5"
            colorColumnTextUnderline = "#1E88E5"
            iconHeadUnderline = File("src/main/res/drawable/action_bar_head_bg.png").absolutePath
        }
        // applied again (a reload of the same config), it stays
        repeat(2) { ThemeManager.getInstance().applyNewsTopBg(topBg) }
        assertEquals(listOf(Color.parseColor("#1E88E5"), Color.parseColor("#505154")), titleColors())
        // Restyling keeps the tab titles from the adapter.
        assertEquals("本地", tabs.getTabAt(1).findViewById<TextView>(R.id.custom_tab_title).text)
        assertEquals(Color.parseColor("#1E88E5"), indicatorColor())
        // The underline image is decoded from the file path in the background, so its 750-pixel
        // width is awaited instead of asserted.
        await { indicator().width == 750 }

        ThemeManager.getInstance().applyNewsTopBg(null)
        assertEquals(defaultColors, titleColors())
        assertEquals(defaultIconWidth, indicator().width)
        assertEquals(defaultUnderline, indicatorColor())
        // Destroying the activity ends the binding made through bindTabLayout.
        controller.destroy()
    }
}
