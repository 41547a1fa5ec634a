package cn.com.elrotor.mobile.zhengwu.zhengwu_main.bean

/**
 * The envelope of the government-affairs answers: statecode 1 is success, otherwise message says
 * why.
 */
open class ZhengWuBaseBean {
    var statecode: Int = 0
    var message: String? = null
}
