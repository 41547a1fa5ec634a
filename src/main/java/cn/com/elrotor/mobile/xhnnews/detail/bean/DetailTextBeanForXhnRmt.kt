/*
 * Parsed as the VocBaseResponse fields plus data as one plain string.
 */
package cn.com.elrotor.mobile.xhnnews.detail.bean

import cn.com.elrotor.composebase.network.beans.VocBaseResponse

/** A news' original text. */
class DetailTextBeanForXhnRmt : VocBaseResponse() {
    var data: String? = null
}
