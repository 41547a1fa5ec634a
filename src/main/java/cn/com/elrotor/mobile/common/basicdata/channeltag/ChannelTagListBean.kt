package cn.com.elrotor.mobile.common.basicdata.channeltag

/**
 * The sub-channels of each channel.
 */
class ChannelTagListBean(val data: List<Datum>? = null) {
    /**
     * @param classId the channel's id
     * @param classes its sub-channels
     */
    class Datum(val classId: String? = null, val classes: List<Clas> = emptyList())

    class Clas(val id: String)
}
