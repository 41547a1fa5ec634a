/*
 * Base response shape that can be decoded by either Gson or Moshi, since each field carries
 * annotations for both. The old statecode and the new state_code land in separate fields, and each
 * is 0 when absent.
 */
package cn.com.elrotor.composebase.network.beans

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import kotlin.jvm.JvmField

open class VocBaseResponse {
    @SerializedName("statecode")
    @Expose
    @Json(name = "statecode")
    @JvmField
    // 旧版本statecode
    var oldStateCode = 0
    // 新版本statecode
    @SerializedName(value = "state_code")
    @Expose
    @Json(name = "state_code")
    @JvmField
    var stateCode = 0

    /**
     * Gson also accepts ErrorID and errorcode through alternate, while Moshi reads only error_id.
     */
    @SerializedName(value = "error_id", alternate = ["ErrorID", "errorcode"])//旧版本errorcode 也兼容一下
    @Expose
    @Json(name = "error_id")
    @JvmField
    var errorID = 0

    @SerializedName(value = "message")
    @Expose
    @Json(name = "message")
    @JvmField
    var message: String? = null

    @SerializedName("request_time")
    @Expose
    @Json(name = "request_time")
    var requestTime: String? = null
}
