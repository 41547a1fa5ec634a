package cn.com.elrotor.mobile.common.basicdata.channeltag

import com.squareup.moshi.Json

/**
 * The sub-channel tags of the channels: per channel (classId) its tags (classes).
 */
data class ChannelTagListBean(
    @Json(name = "data") val data: List<Datum>? = null
) {
    data class Datum(
        @Json(name = "class_id") val classId: String? = null,
        @Json(name = "classes") val classes: List<Clas> = emptyList()
    )

    /**
     * A tag: its name (id), the channel its list comes from and the tag the list is filtered by.
     */
    data class Clas(
        @Json(name = "id") val id: String = "",
        @Json(name = "channel_id") val channelId: String? = null,
        @Json(name = "tag_type") val tagType: String? = null,
        @Json(name = "tag_style") val tagStyle: String? = null,
        @Json(name = "tag_extra") val tagExtra: String? = null
    )
}
