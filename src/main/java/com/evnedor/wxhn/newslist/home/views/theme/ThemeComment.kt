/*
 * Wraps a ThemeCommentList under the single JSON key "list".
 */
package com.evnedor.wxhn.newslist.home.views.theme

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThemeComment(
  @Json(name = "list")
  var list: ThemeCommentList
)
