/*
 * Holds one topic block parsed from JSON: article count as text, comment data, id, picture, title
 * and an optional list of news items.
 */
package com.evnedor.wxhn.newslist.home.views.theme

import com.evnedor.wxhn.newslist.home.api.xhnrmt.beans.XhnRmtNewsItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeContentData (
    //专题内容
	@Json(name = "article_num")
	var articleNum: String,
	@Json(name = "comment")
	var comment: ThemeComment,
	@Json(name = "id")
	var id: Int,
	@Json(name = "news")
	var news: List<XhnRmtNewsItem>?,
	@Json(name = "picture")
	var picture: String,
	@Json(name = "title")
	var title: String
)
