/*
 * A recommended-accounts module as Moshi reads it: every field is nullable and defaults to null
 * when its key is absent.
 */
package com.evnedor.wxhn.newslist.home.api.xhnrmt.beans

import com.squareup.moshi.Json

/**
 * The accounts of a recommended-accounts module, with the link to more.
 */
data class XinHuNanHaoRecommendData(
    @Json(name = "list") val list: List<Account>? = null,
    @Json(name = "more_info") val moreInfo: String? = null
) {
    /**
     * One account: its id, name, avatar picture and description.
     */
    data class Account(
        @Json(name = "account_id") val accountId: String? = null,
        @Json(name = "account_name") val accountName: String? = null,
        @Json(name = "avatar") val avatar: String? = null,
        @Json(name = "describe") val describe: String? = null
    )
}
