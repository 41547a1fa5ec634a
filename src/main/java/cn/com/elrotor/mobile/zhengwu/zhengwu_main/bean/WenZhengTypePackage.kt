package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean

import java.io.Serializable

/**
 * The types a wenzheng (question to the government) can have.
 */
class WenZhengTypePackage : ZhengWuBaseBean() {
    var data: Data = Data()

    class Data {
        var data: ArrayList<DataListBean> = ArrayList()
    }

    class DataListBean : Serializable {
        var id: String = ""
        var name: String = ""
    }
}
