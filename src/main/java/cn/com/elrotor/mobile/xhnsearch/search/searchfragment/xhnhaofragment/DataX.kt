/*
 * Holds one account entry read from JSON: id, name, avatar, description and the is_focus value as
 * an Int, any possibly absent.
 */
package cn.com.elrotor.mobile.xhnsearch.search.searchfragment.xhnhaofragment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataX(
    @Json(name = "account_id")
    val accountId: Int?,
    @Json(name = "account_name")
    val accountName: String?,
    @Json(name = "avatar")
    val avatar: String?,
    @Json(name = "desc")
    val desc: String?,
    @Json(name = "is_focus")
    val isFocus: Int?
)
