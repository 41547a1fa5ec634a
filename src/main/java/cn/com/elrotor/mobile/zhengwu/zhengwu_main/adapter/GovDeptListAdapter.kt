/*
 * Binds each department to a row with its name and picture; the list is copied into a mutable one
 * for the adapter.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter

import android.widget.ImageView
import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.DeptTypePackage
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The departments of one type: picture and name.
 */
class GovDeptListAdapter(depts: List<DeptTypePackage.DeptBean>) :
    BaseQuickAdapter<DeptTypePackage.DeptBean, BaseViewHolder>(R.layout.item_gov_dept, depts.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: DeptTypePackage.DeptBean) {
        holder.setText(R.id.tv_name, item.gov_name)
        // Glide loads gov_pic into this holder's image and shows default_pic while loading and
        // when loading fails.
        Glide.with(context).load(item.gov_pic).placeholder(R.drawable.default_pic).error(R.drawable.default_pic)
            .into(holder.getView<ImageView>(R.id.iv_pic))
    }
}
