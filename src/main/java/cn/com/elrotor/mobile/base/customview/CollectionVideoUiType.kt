/*
 * Maps each video-collection layout to the string code sent in its ui_type. The codes run from 31
 * to 38, apart from the topic layout codes 21 to 28.
 */
package cn.com.elrotor.mobile.base.customview

/**
 * The layouts of a video collection (its collection.ui_type).
 */
enum class CollectionVideoUiType(val type: String) {
    COLLECTION_VIDEO_BIG_PICTURE("31"),
    COLLECTION_VIDEO_ARTICAL_CARD("32"),
    COLLECTION_VIDEO_ARTICAL_BIG_PICTURE("33"),
    COLLECTION_VIDEO_SINGLE_HOR_VIEW("34"),
    COLLECTION_VIDEO_PIC_HOR_VIEW("35"),
    COLLECTION_VIDEO_ARTICAL_TIMELINE("36"),
    COLLECTION_VIDEO_BIG_PIC_HOR_VIEW("37"),
    COLLECTION_VIDEO_VERTICAL_VIEW("38")
}
