package cn.com.elrotor.mobile.xhnnews.xinhunanhao.beans

import cn.com.elrotor.composebase.network.beans.VocBaseResponse
import com.squareup.moshi.Json

/**
 * A page of Xinhunan accounts (followed or recommended), with whether the user follows each.
 */
class XinHuNanHaoFocusListBean : VocBaseResponse() {
    @Json(name = "data")
    var data: List<Account>? = null

    class Account(
        @Json(name = "account_id") val accountId: String? = null,
        @Json(name = "account_name") val accountName: String? = null,
        @Json(name = "avatar") val avatar: String? = null,
        @Json(name = "describe") val describe: String? = null,
        @Json(name = "is_focus") val isFocus: Int = 0
    )
}
