/*
 * Binds each wenzheng type to a row showing its name; the adapter starts with no items, which are
 * set later.
 */
package cn.com.elrotor.mobile.zhengwu.zhengwu_main.adapter

import cn.com.elrotor.mobile.zhengwu.R
import cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean.WenZhengTypePackage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The wenzheng types, one name a row.
 */
class SelectTypeListAdapter :
    BaseQuickAdapter<WenZhengTypePackage.DataListBean, BaseViewHolder>(R.layout.item_select_type) {
    override fun convert(holder: BaseViewHolder, item: WenZhengTypePackage.DataListBean) {
        holder.setText(R.id.tv_type_name, item.name)
    }
}
