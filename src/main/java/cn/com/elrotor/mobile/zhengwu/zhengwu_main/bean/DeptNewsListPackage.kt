package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean

/**
 * One page of a department's news.
 */
class DeptNewsListPackage : ZhengWuBaseBean() {
    var data: DataBean = DataBean()

    class DataBean {
        var data: List<DataListBean> = emptyList()

        /**
         * router is the link the item opens: a route path, its query the route's arguments.
         */
        class DataListBean {
            var id: String = ""
            var title: String = ""
            var publish_time: String = ""
            var router: String = ""
        }
    }
}
