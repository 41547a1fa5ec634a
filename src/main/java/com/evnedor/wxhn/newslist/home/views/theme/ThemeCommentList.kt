/*
 * Holds one page of comment results parsed from JSON: the comments, which may be null, plus page
 * position, page size and total count.
 */
package com.evnedor.wxhn.newslist.home.views.theme

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeCommentList (
	@Json(name = "current_page")
	var currentPage: Int,
	@Json(name = "data")
	var data: List<CommentListData>?,
	@Json(name = "last_page")
	var lastPage: Int,
	@Json(name = "per_page")
	var perPage: Int,
	@Json(name = "total")
	var total: Int
)
