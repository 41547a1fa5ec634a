package cn.com.elrotor.mobile.base.customview

/**
 * The kinds of news (an item's news_type).
 */
enum class NewsType(val type: String) {
    NORMAL("0"),
    LINK("1"),
    TUJI("2"),
    LIST_VIDEO("3"),
    DETAIL_VIDEO("4"),
    LIVE_BROADCAST("5"),
    ZHUANTI("6"),
    ZHUANTI_TIMELINE("7"),
    ZHUANTI_LEADER("8"),
    ZHUANTI_QUICK("9"),
    VIDEO_COLLECTION("10"),
    THEME_CONTENT("11");

    companion object {
        /**
         * The kind of a news_type; an unknown one is NORMAL.
         */
        @JvmStatic
        fun fromString(type: String): NewsType = values().firstOrNull { it.type == type } ?: NORMAL
    }
}
