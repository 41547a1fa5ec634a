/*
 * Builds the pager pages for the department types. Page n shows a GovDeptListFragment for
 * types[n], titled by that type, and every page gets the same isBaoLiao flag.
 */
package cn.com.elrotor.mobile.zhengwu.bean.viewPageAdapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptTypePackage
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment.GovDeptListFragment

/**
 * A page per department type, titled by the type.
 */
class GovDeptFragmentAdapter(
    fm: FragmentManager,
    private val types: ArrayList<DeptTypePackage.DataListBean>,
    private val isBaoLiao: Boolean
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = types.size

    /**
     * Called whenever a page is created, also after the state adapter has dropped it, so each call
     * makes a new fragment; only the page on screen is resumed.
     */
    override fun getItem(position: Int): Fragment = GovDeptListFragment.newInstance(types[position], isBaoLiao)

    override fun getPageTitle(position: Int): CharSequence = types[position].title
}
