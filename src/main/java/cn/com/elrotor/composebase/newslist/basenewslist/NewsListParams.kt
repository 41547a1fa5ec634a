package cn.com.elrotor.composebase.newslist.basenewslist

import java.io.Serializable

/**
 * What a news list page shows: its channel (id, class id, type, web url, title) and, on a
 * sub-channel page, the channel and tag it is filtered by.
 */
class NewsListParams : Serializable {
    var id: String = ""
    var title: String? = null
    var classId: String? = null
    var classType: String = ""
    var url: String? = null
    var channelId: String? = null
    var tagType: String? = null
    var tagStyle: String? = null
    var tagExtra: String? = null

    /**
     * Show the list's own items instead of the no-network page when the network is gone.
     */
    var showLocalWhenNoNet: Boolean = false

    /**
     * A LazyColumn instead of the one-column grid.
     */
    var useLazyColumn: Boolean = false
}
