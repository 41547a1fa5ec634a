/*
 * Shows a list of types fetched from the network and returns the one the user taps to the calling
 * activity. onCreate inflates the layout, then initData reads the app id and the optional
 * comma-separated "type_ids" extra, and initView wires the list and starts the first request.
 * requestTypes hands typeCallback to ZhengWuApi. The callback fills the shared adapter, narrowed
 * by filterByTypeIds when type ids were passed. Tapping a row sets RESULT_OK with that row and
 * finishes, while the title bar's left button finishes without a result.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.composebase.mvvm.model.MvvmNetworkObserver
import cn.com.elrotor.composebase.mvvm.model.ResponseThrowable
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.network.observerv2.BaseObserver
import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.api.ZhengWuApi
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.SelectTypeListAdapter
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WenZhengTypePackage
import com.chad.library.adapter.base.BaseQuickAdapter

class SelectTypeActivity : BaseSlideBackActivity(), View.OnClickListener {
    private var appId = ""
    private var typeIds = ""

    /**
     * Built on first use, so the click listener and the RecyclerView share one adapter instance.
     */
    private val adapterLazy: Lazy<SelectTypeListAdapter> = lazy {
        SelectTypeListAdapter()
    }

    private fun getAdapter(): SelectTypeListAdapter {
        return adapterLazy.value
    }

    private fun initData() {
        appId = resources.getString(R.string.appid)
        typeIds = intent.getStringExtra("type_ids") ?: ""
        // Hands requestTypes to initTips together with the list view, so that helper can request
        // the types again.
        initTips(findViewById<RecyclerView>(R.id.mRecyclerView)) {
            requestTypes()
        }
    }

    private fun initView() {
        initCommonTitleBar("选择类型", this)

        findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(mContext)
            // Return the chosen type to the caller
            this@SelectTypeActivity.getAdapter().setOnItemClickListener { quickAdapter: BaseQuickAdapter<*, *>, _, i ->
                val bean = quickAdapter.data[i] as WenZhengTypePackage.DataListBean
                // The selected row goes back to the caller in the result Intent under the key
                // "type", and finish follows at once.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("type", bean)
                })
                finish()
            }
            adapter = this@SelectTypeActivity.getAdapter()
        }

        requestTypes()
    }

    private val typeCallback = object : MvvmNetworkObserver<WenZhengTypePackage> {
        override fun onSuccess(
            value: WenZhengTypePackage,
            isFromCache: Boolean
        ) {
            val list = value.data.data

            // An empty server list shows the empty state; a filter that matches nothing instead
            // sets an empty list and does not call showEmpty.
            if (list.isNotEmpty()) {
                if (!TextUtils.isEmpty(typeIds)) {
                    val filterList = filterByTypeIds(list)
                    getAdapter().setList(filterList)
                } else {
                    getAdapter().setList(list)
                }
            } else {
                showEmpty()
            }
            // Called on both success branches and on failure, so the loading state ends however
            // the request returns.
            hideLoading()
        }

        override fun onFailure(e: ResponseThrowable) {
            MyToast.show(mContext, e.message)
            showError(true, e.message)
            hideLoading()
        }

    }

    private fun requestTypes() {
        ZhengWuApi.getWenZhengTypes(appId, BaseObserver(null, typeCallback))

    }

    /**
     * Keeps the entries whose id equals one of the comma-separated typeIds, in the server list's
     * order; for example, typeIds "3,5" with ids [5, 7, 3] gives [5, 3]. Matching is exact with no
     * trimming, so "3, 5" would not match id 5, and an id listed twice adds its entry twice.
     */
    private fun filterByTypeIds(list: ArrayList<WenZhengTypePackage.DataListBean>): ArrayList<WenZhengTypePackage.DataListBean> {
        val temp = ArrayList<WenZhengTypePackage.DataListBean>()
        if (!TextUtils.isEmpty(typeIds)) {
            val ids = typeIds.split(",")
            for (a in list.indices) {
                for (b in ids.indices) {
                    if (TextUtils.equals(list[a].id, ids[b])) {
                        temp.add(list[a])
                    }
                }
            }
        }
        return temp
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Finishing here sets no result, so the caller gets Android's default canceled result.
            R.id.common_left -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_type)

        // Runs after setContentView because it looks up top_bar in the inflated layout.
        ImmersedStatusbarUtils.initAfterSetContentViewForActivity(this, true, false,
            findViewById(
                R.id.top_bar
            )
        )

        // initData must run first, because initView calls requestTypes, which needs appId, and the
        // callback reads typeIds.
        initData()
        initView()
    }
}
