/*
 * Holds one page of account results read from JSON: the account list plus total and page counts,
 * any of which may be absent.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.xhnhaofragment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Data(
    @Json(name = "data")
    val data: List<DataX>?,
    @Json(name = "total")
    val total: Int?,
    @Json(name = "totalpages")
    val totalpages: Int?
)
