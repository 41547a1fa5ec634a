/*
 * Binds each news item of a department to a row, with title and publish_time shown as the server
 * sends them. LoadMoreModule gives the adapter BaseQuickAdapter's load-more support at the end of
 * the list.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter

import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptNewsListPackage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A department's news: title and time, loading more at the end.
 */
class DeptNewsListAdapter :
    BaseQuickAdapter<DeptNewsListPackage.DataBean.DataListBean, BaseViewHolder>(R.layout.item_dept_news), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: DeptNewsListPackage.DataBean.DataListBean) {
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tv_time, item.publish_time)
    }
}
