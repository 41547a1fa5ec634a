package cn.com.elrotor.mobile.base.customview

/**
 * The layouts of a topic (its topic.ui_type), and the label row of an AI-refreshed list (an item's
 * ui_type).
 */
enum class TopicUiType(val type: String) {
    ZHUANTI_BIG_PICTURE("21"),
    ZHUANTI_ARTICAL_CARD("22"),
    ZHUANTI_ARTICAL_BIG_PICTURE("23"),
    ZHUANTI_SINGLE_HOR_VIEW("24"),
    ZHUANTI_PIC_HOR_VIEW("25"),
    ZHUANTI_ARTICAL_TIMELINE("26"),
    ZHUANTI_BIG_PICTURE_HOR("27"),
    AI_REFRESH_LABEL("28")
}
