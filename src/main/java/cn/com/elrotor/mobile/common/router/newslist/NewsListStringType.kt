package cn.com.elrotor.mobile.common.router.newslist

/**
 * The class types of the news lists that are chosen by type rather than by channel.
 */
enum class NewsListStringType(val type: String) {
    TOUTIAO("toutiao"),
    TUIJIAN("tuijian"),
    LEADER_RELATED_NEWS_AND_ZHUANGTI_TAG_NEWS_LIST("leader_zhuanti_tag"),
    READ_HISTORY("read_history"),
    MY_FAVORITE("my_favorite")
}
