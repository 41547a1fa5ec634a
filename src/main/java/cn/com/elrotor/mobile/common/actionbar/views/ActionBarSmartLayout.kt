package cn.com.elrotor.mobile.common.actionbar.views

import android.content.Context
import android.widget.FrameLayout
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.common.R
import cn.com.elrotor.mobile.common.views.smarttablayout.MySmartTabLayout
import com.angcyo.tablayout.DslTabLayout

/**
 * The bar's slot for a screen's tabs: the tab layout (id mSmartTabLayoutCloud) that the screen
 * fills, a DslTabLayout in the Xinhunan build and a MySmartTabLayout in the other.
 */
class ActionBarSmartLayout(context: Context) : FrameLayout(context) {
    init {
        val tabLayout = if (BaseApplication.sIsXinhunan) DslTabLayout(context) else MySmartTabLayout(context)
        tabLayout.id = R.id.mSmartTabLayoutCloud
        addView(tabLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }
}
