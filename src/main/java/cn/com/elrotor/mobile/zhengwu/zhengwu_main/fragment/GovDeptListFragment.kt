/*
 * Shows the departments of one type as a plain vertical list and handles a tap in one of two ways,
 * fixed when the fragment is made by newInstance. The type and the mode travel in the fragment's
 * arguments, so they survive re-creation of the fragment. onCreateView reads them back, builds the
 * adapter on the type's depts and creates the RecyclerView in code, with no layout file. In
 * picking mode a tap ends the host activity with the chosen department as its result; otherwise it
 * opens DeptNewsListActivity for that department.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.activity.DeptNewsListActivity
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter.GovDeptListAdapter
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptTypePackage

/**
 * The departments of one type. A tap opens the department's news, or, when a department is being
 * chosen (isBaoLiao), returns it to the caller under "dept".
 */
class GovDeptListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requireArguments throws when the fragment was not made through newInstance; the cast
        // holds because newInstance stores a DataListBean under this key.
        val type = requireArguments().getSerializable(ARG_TYPE) as DeptTypePackage.DataListBean
        val isBaoLiao = requireArguments().getBoolean(ARG_IS_BAOLIAO)
        val adapter = GovDeptListAdapter(type.depts)
        adapter.setOnItemClickListener { _, _, position ->
            val dept = adapter.data[position]
            val activity = requireActivity()
            if (isBaoLiao) {
                // Finishes the whole host activity, not only this fragment, so whoever started it
                // for a result receives this department in onActivityResult.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("dept", dept))
                activity.finish()
            } else {
                startActivity(Intent(activity, DeptNewsListActivity::class.java)
                    .putExtra("govId", dept.gov_id)
                    .putExtra("title", dept.gov_name))
            }
        }
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = adapter
        }
    }

    companion object {
        private const val ARG_TYPE = "type"
        private const val ARG_IS_BAOLIAO = "isBaoLiao"

        /**
         * Create the fragment through this function rather than the constructor, because
         * onCreateView reads both values from this arguments Bundle.
         */
        fun newInstance(type: DeptTypePackage.DataListBean, isBaoLiao: Boolean) = GovDeptListFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_TYPE, type)
                putBoolean(ARG_IS_BAOLIAO, isBaoLiao)
            }
        }
    }
}
