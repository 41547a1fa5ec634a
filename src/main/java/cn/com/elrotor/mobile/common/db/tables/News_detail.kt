/*
 * Kotlin data class mapped by ORMLite to the "News_detail" table, where each constructor property
 * marked @field:DatabaseField is a column and ID is the row key (id = true), so the caller
 * supplies it rather than the database generating it. Every constructor parameter has a default,
 * so Kotlin also generates a no-argument constructor, which ORMLite uses when it builds rows read
 * back. The data class's equals, hashCode, toString and copy use only the constructor properties,
 * so the two body properties take no part in them.
 */
package cn.com.elrotor.mobile.common.db.tables

import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.table.DatabaseTable

/**
 * A news' detail as stored for reading again: its decoded text, page switches and counts, and its
 * pictures, video, audio, topics, ads, account and topic tag as JSON. The related and recommended
 * news (JSON) travel with a loaded detail only and are not stored.
 */
@DatabaseTable(tableName = "News_detail")
data class News_detail(
    @field:DatabaseField(id = true) var ID: String? = null,
    @field:DatabaseField var ClassID: String? = null,
    @field:DatabaseField var desc: String? = null,
    @field:DatabaseField var isStore: Int = 0,
    @field:DatabaseField var css_type: Int = 0,
    @field:DatabaseField var title: String? = null,
    @field:DatabaseField var share_desc: String? = null,
    @field:DatabaseField var share_img: String? = null,
    @field:DatabaseField var channelId: String? = null,
    @field:DatabaseField var channelType: String? = null,
    @field:DatabaseField var channelName: String? = null,
    @field:DatabaseField var icon_like: String? = null,
    @field:DatabaseField var icon_liked: String? = null,
    @field:DatabaseField var Content: String? = null,
    @field:DatabaseField var content_text: String? = null,
    @field:DatabaseField var Editor: String? = null,
    @field:DatabaseField var Author: String? = null,
    @field:DatabaseField var PublishTime: Long = 0,
    @field:DatabaseField var ClassCn: String? = null,
    @field:DatabaseField var Url: String? = null,
    @field:DatabaseField var absContent: String? = null,
    @field:DatabaseField var video: String? = null,
    @field:DatabaseField var pic: String? = null,
    @field:DatabaseField var Hits: Int = 0,
    @field:DatabaseField var reply: Int = 0,
    @field:DatabaseField var replynumber: String? = null,
    @field:DatabaseField var zan: Int = 0,
    @field:DatabaseField var isreply: Int = 0,
    @field:DatabaseField var issupport: Int = 0,
    @field:DatabaseField var isGoushou: Int = 0,
    @field:DatabaseField var tnum: Int = 0,
    @field:DatabaseField var tuji: String? = null,
    @field:DatabaseField var img: String? = null,
    @field:DatabaseField var audio: String? = null,
    @field:DatabaseField var contentvideo: String? = null,
    @field:DatabaseField var huati: String? = null,
    @field:DatabaseField var adimg: String? = null,
    @field:DatabaseField var editor_text: String? = null,
    @field:DatabaseField var is_media: Int = 0,
    @field:DatabaseField var media: String? = null,
    @field:DatabaseField var is_topic: Int = 0,
    @field:DatabaseField var topic: String? = null,
) {
    // Declared in the body without @DatabaseField, so ORMLite neither writes nor reads it, and
    // copy() leaves it null on the new object while equals ignores it.
    var related: String? = null
    // Like related: not a column, left out of equals and hashCode, and not carried over by copy().
    var pushlist: String? = null
}
