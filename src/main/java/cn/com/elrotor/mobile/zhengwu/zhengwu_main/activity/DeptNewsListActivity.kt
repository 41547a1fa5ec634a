/*
 * Shows a paged list of news items for the department whose govId comes in the intent, and opens
 * each item's router target when it is tapped. onCreate reads the extras, wires the refresh layout
 * and adapter, then requests page 1. Pull-to-refresh, the retry tip and the adapter's load-more
 * all call GovDeptApi.getDeptNewsList with the shared page counter and the same callback. The
 * callback uses page to decide whether to replace or append rows, and ends load-more when a page
 * brings fewer than 10 rows. On a failed later page it steps page back by one.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.application.BaseApplication
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.router.IntentUtil
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.api.GovDeptApi
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.DeptNewsListAdapter
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptNewsListPackage

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout

class DeptNewsListActivity : BaseSlideBackActivity(), View.OnClickListener {

    /**
     * Page number, starting at 1, sent as a string. The callback reads it after each response to
     * tell a first page (replace the rows) from a later page (append them), so every caller must
     * set it before sending its request.
     */
    private var page = 1

    private var appId: String = ""

    private var title: String = ""
    private var govId: String = ""


    private val recyclerView by lazy {
        findViewById<View>(R.id.newslist_recyclerview) as RecyclerView
    }

    private val smartRefreshLayout by lazy {
        findViewById<View>(R.id.newslist_smartLayout) as SmartRefreshLayout
    }

    private val adapter: DeptNewsListAdapter by lazy {
        DeptNewsListAdapter()
    }

    private fun initIntentData() {
        appId = resources.getString(R.string.appid)
        govId = intent.getStringExtra("govId") ?: ""
        title = intent.getStringExtra("title") ?: ""
        // reloadFirstPage is passed to initTips as the retry action, so a retry after an error
        // starts again from page 1.
        initTips(recyclerView) { reloadFirstPage() }
        initCommonTitleBar(title, this)
    }

    private fun setupListAndLoad() {
        // The refresh layout's own pull-up loading is turned off. Pages after the first come only
        // from the adapter's loadMoreModule listener set below.
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener { onRefreshLayout(it) }
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        adapter.setOnItemClickListener { quickAdapter, view, position -> onItemClick(quickAdapter, view, position) }
        adapter.loadMoreModule.setOnLoadMoreListener { loadNextPage() }
        recyclerView.adapter = adapter
        // First request, for page 1. The rows arrive in callback.onSuccess.
        GovDeptApi.getDeptNewsList(govId, page.toString(), BaseObserver(null, callback))
    }

    private fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes that every row in the adapter is a DataListBean.
        val bean = quickAdapter.data[position] as DeptNewsListPackage.DataBean.DataListBean
        IntentUtil.startByRouter(mContext, bean.router)
        CommonTools.onItemViewClicked(view)
    }

    private fun onRefreshLayout(refreshLayout: RefreshLayout) {
        page = 1
        GovDeptApi.getDeptNewsList(govId, page.toString(), BaseObserver(null, callback))
    }

    private fun loadNextPage() {
        // page is raised before the request. If the request fails, onFailure lowers it again, so a
        // failed page 3 leaves page at 2 and the next load-more asks for page 3 again.
        page++
        GovDeptApi.getDeptNewsList(govId, page.toString(), BaseObserver(null, callback))
    }

    private fun reloadFirstPage() {
        page = 1
        GovDeptApi.getDeptNewsList(govId, page.toString(), BaseObserver(null, callback))
    }

    private val callback = object : MvvmNetworkObserver<DeptNewsListPackage> {
        override fun onSuccess(value: DeptNewsListPackage, isFromCache: Boolean) {
            val dataList = value.data.data
            if (dataList.isNotEmpty()) {
                // page above 1 means this response answers a load-more, so the rows are appended
                // rather than replacing the list.
                if (page > 1) {
                    adapter.addData(dataList)
                    // 10 rows is taken as a full page. For example, 7 rows on page 3 are appended,
                    // the "no more" toast is shown and load-more is ended.
                    if (dataList.size < 10) {
                        MyToast.show(mContext, "没有更多了！")
                        adapter.loadMoreModule.loadMoreEnd(false)
                    }
                } else {
                    adapter.setList(dataList)
                    // A first page with fewer than 10 rows replaces the list and ends load-more
                    // without a toast.
                    if (dataList.size < 10) {
                        adapter.loadMoreModule.loadMoreEnd(false)
                    }
                }
            } else {
                // An empty page leaves the current rows in place, including on a refresh. The
                // empty view appears only when the list has nothing to show.
                if (adapter.data.isEmpty()) {
                    showEmpty()
                } else {
                    if (page > 1)
                        MyToast.show(mContext, "没有更多了！")
                    else
                        MyToast.show(mContext, "没有数据！")
                }
                // Any empty page ends load-more, whichever request brought it.
                adapter.loadMoreModule.loadMoreEnd(false)
            }
            // Both the refresh spinner and the load-more state are closed here, because the
            // callback does not record which request produced this response.
            if (smartRefreshLayout.isRefreshing) {
                smartRefreshLayout.finishRefresh()
            }
            if (adapter.loadMoreModule.isLoading) {
                adapter.loadMoreModule.loadMoreComplete()
            }
            hideLoading()
        }

        override fun onFailure(e: ResponseThrowable) {
            MyToast.show(BaseApplication.INSTANCE, e.message)
            // The first argument tells showError whether any rows are already shown.
            showError(adapter.data.isEmpty(), e.message)
            // Only a load-more (page above 1) rolls back the counter and marks the load as failed.
            // A failed refresh keeps page at 1.
            if (page > 1) {
                page--
                adapter.loadMoreModule.loadMoreFail()
            }
            if (smartRefreshLayout.isRefreshing) {
                smartRefreshLayout.finishRefresh()
            }
            if (adapter.loadMoreModule.isLoading) {
                adapter.loadMoreModule.loadMoreComplete()
            }
            hideLoading()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.common_left -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dept_news_list)
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(
            this,
            true,
            false,
            findViewById<LinearLayout>(R.id.activity_dept_news_ll)
        )
        initIntentData()
        setupListAndLoad()
    }
}
