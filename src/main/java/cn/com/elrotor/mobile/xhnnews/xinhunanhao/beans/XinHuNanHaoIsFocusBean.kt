package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import com.squareup.moshi.Json

/**
 * Whether the user follows an account (is_focus 1).
 */
class XinHuNanHaoIsFocusBean : VocBaseResponse() {
    @Json(name = "data")
    var data: Data? = null

    class Data(@Json(name = "is_focus") val isFocus: Int = 0)
}
