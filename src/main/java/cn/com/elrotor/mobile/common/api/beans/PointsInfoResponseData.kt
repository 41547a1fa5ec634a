package cn.com.elrotor.mobile.common.api.beans

import com.squareup.moshi.Json

/**
 * A user's points; errorId 20004 when the login has expired.
 */
class PointsInfoResponseData(
    @Json(name = "error_id") val errorId: Int = 0,
    val data: Data? = null
) {
    class Data(val validPoints: Int = 0)
}
