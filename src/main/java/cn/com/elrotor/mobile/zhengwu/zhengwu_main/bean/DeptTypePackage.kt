package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean

import java.io.Serializable

/**
 * The department types, each with its departments.
 */
class DeptTypePackage : ZhengWuBaseBean() {
    var data: Data = Data()

    class Data {
        var data: List<DataListBean> = emptyList()
    }

    class DataListBean : Serializable {
        var type_id: String = ""
        var title: String = ""
        var depts: List<DeptBean> = emptyList()
    }

    /**
     * A department: its picture and its introduction (HTML).
     */
    class DeptBean : Serializable {
        var gov_id: String = ""
        var gov_name: String = ""
        var gov_pic: String = ""
        var gov_intro: String = ""
    }
}
