package cn.com.elrotor.mobile.base.customview

/**
 * The layouts a news item asks for (its ui_type); any other value is the normal row with a picture.
 */
enum class UiType(val type: String) {
    NO_PICTURE_NEWS("1"),
    BIG_PICTURE_NEWS("2"),
    PICTURE_ONLY_NEWS("3"),
    TWO_PICTURES_NEWS("4"),
    THREE_PICTURE_NEWS("5"),
    TOU_TIAO_BANNER("6")
}
