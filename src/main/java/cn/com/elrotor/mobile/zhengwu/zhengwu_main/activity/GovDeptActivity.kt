/*
 * Shows department categories as tabs over a ViewPager, with one page per category supplied by
 * GovDeptFragmentAdapter. onCreate reads the extras and builds the adapter over the shared
 * deptTypes list before asking for the categories. When a non-empty response comes back, the
 * callback refills that same list in place. Only then is the adapter attached to the pager and the
 * tab strip, and the tab matching type_id is selected. The isBaoLiao extra changes the title and
 * is handed on to the fragment adapter.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View

import androidx.viewpager.widget.ViewPager

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.wxhn.statistical.Monitor
import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.api.GovDeptApi
import cn.com.elrotor.mobile.zhengwu.bean.viewPageAdapter.GovDeptFragmentAdapter
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptTypePackage

import com.alibaba.android.arouter.facade.annotation.Route
import com.ogaclejapan.smarttablayout.SmartTabLayout

@Route(path = "/zhengwu/dept")
class GovDeptActivity : BaseSlideBackActivity(), View.OnClickListener {

    /**
     * Read from the "isBaoLiao" extra. It picks the title text and is passed into
     * GovDeptFragmentAdapter.
     */
    private var isBaoLiao = false

    private var typeId: String = ""
    private var govIds: String = ""

    private lateinit var pagerAdapter: GovDeptFragmentAdapter

    /**
     * This list object is handed to pagerAdapter in setupPager. The callback clears and refills it
     * in place instead of assigning a new list.
     */
    private val deptTypes: ArrayList<DeptTypePackage.DataListBean> = arrayListOf()

    private val mViewpager by lazy { findViewById<ViewPager>(R.id.mViewpager) }
    private val mSmartTabLayout by lazy { findViewById<SmartTabLayout>(R.id.mSmartTabLayout) }
    private val content_rl by lazy { findViewById<View>(R.id.content_rl) }

    private fun selectTypeTab() {
        if (!TextUtils.isEmpty(typeId)) {
            // The loop does not stop at a match, so if several categories share typeId the last
            // one wins. With no match the current page is left unchanged.
            deptTypes.forEachIndexed { index, bean ->
                if (typeId == bean.type_id) {
                    mViewpager.currentItem = index
                }
            }
        }
    }

    // 可能没有数据，也可能发生错误
    private val deptTypeCallback = object : MvvmNetworkObserver<DeptTypePackage> {
        override fun onSuccess(value: DeptTypePackage, isFromCache: Boolean) {
            val dataList = value.data.data
            if (dataList.isNotEmpty()) {
                // The list is cleared before it is refilled, so a reload replaces the old
                // categories instead of adding duplicates.
                deptTypes.clear()
                deptTypes.addAll(dataList)
                // Each non-empty success reattaches the adapter to the pager and tab strip, then
                // reselects the requested tab.
                bindPager()
            } else {
                // An empty category list shows the empty view and never attaches the adapter.
                showEmpty()
            }
            hideLoading()
        }

        override fun onFailure(e: ResponseThrowable) {
            // The first argument tells showError whether any categories are already loaded.
            showError(deptTypes.isEmpty(), e.message)
            hideLoading()
        }
    }

    private fun fetchDeptTypes() {
        GovDeptApi.getDeptTypes(BaseObserver(null, deptTypeCallback))
    }

    private fun initExtras() {
        isBaoLiao = intent.getBooleanExtra("isBaoLiao", false)
        typeId = intent.getStringExtra("type_id") ?: ""
        govIds = intent.getStringExtra("govIds") ?: ""
        initCommonTitleBar(if (isBaoLiao) "选择部门" else "部门机构", this)
        initTips(content_rl) { reloadDeptTypes() }
    }

    private fun setupPager() {
        mSmartTabLayout.setCustomTabView(R.layout.dept_custom_tab_layout, R.id.custom_tab_title)
        // The adapter is built here, before any fetch, because bindPager reads this lateinit
        // field. init therefore has to call setupPager before fetchDeptTypes.
        pagerAdapter = GovDeptFragmentAdapter(supportFragmentManager, deptTypes, isBaoLiao)
        mViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) { /** 可不处理  */
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                /** 可不处理  */
            }

            override fun onPageSelected(position: Int) {
                /** 大小为0，有可能第一次请求未返回，进行容错  */
                if (deptTypes.size > 0 && deptTypes.size > position) {
                    // Logs a "gov_org_type" event carrying the selected category's title and
                    // type_id.
                    Monitor.getInstance()
                            .onEvent("gov_org_type",
                                    Monitor.buildParams(Pair("title", deptTypes[position].title), Pair("gov_type", deptTypes[position].type_id)))
                }
            }
        })
    }

    private fun bindPager() {
        mViewpager.adapter = pagerAdapter
        mSmartTabLayout.setViewPager(mViewpager)
        selectTypeTab()
    }

    private fun reloadDeptTypes() {
        fetchDeptTypes()
    }

    private fun init() {
        initExtras()
        setupPager()
        fetchDeptTypes()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.common_left -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_gov_dept)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false, findViewById<View>(R.id.top_bar))
        init()
    }

}
