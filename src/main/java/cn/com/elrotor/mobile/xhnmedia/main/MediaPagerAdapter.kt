package cn.com.elrotor.mobile.xhnmedia.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

/**
 * The media tab's pages; getItemFragment gives the fragment the pager shows at a position, if made.
 */
class MediaPagerAdapter(private val fragmentManager: FragmentManager, pages: FragmentPagerItems) :
    FragmentPagerItemAdapter(fragmentManager, pages) {

    fun getItemFragment(viewPager: ViewPager, position: Int): Fragment? =
        fragmentManager.findFragmentByTag("android:switcher:${viewPager.id}:${getItemId(position)}")
}
