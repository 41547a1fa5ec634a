package cn.com.elrotor.mobile.common.api.beans

import com.squareup.moshi.Json

/**
 * Whether the user has signed in today; errorId 20004 when the login has expired.
 */
class TodaySignResponseData(
    @Json(name = "error_id") val errorId: Int = 0,
    val data: Data? = null
) {
    class Data(val isTodaySigned: Boolean = false)
}
