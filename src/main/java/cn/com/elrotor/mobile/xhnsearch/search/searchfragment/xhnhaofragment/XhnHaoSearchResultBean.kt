/*
 * A Moshi-mapped account search response. Every field is nullable, so missing JSON keys become
 * null; data wraps the account list.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.xhnhaofragment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class XhnHaoSearchResultBean(
    @Json(name = "data")
    val `data`: Data?,
    @Json(name = "message")
    val message: String?,
    @Json(name = "statecode")
    val statecode: Int?,
    @Json(name = "time")
    val time: Int?
)
