package com.evnedor.wxhn.newslist.home.views.pictureview

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.evnedor.wxhn.newslist.home.views.NewsItemPicture
import com.evnedor.wxhn.newslist.home.views.NewsItemRow

/**
 * A news that is only its picture, the width of the list; its title describes it.
 */
@Composable
fun PictureView(item: PictureViewModel) {
    NewsItemRow(item.router) {
        NewsItemPicture(item.pictureUrl, Modifier.fillMaxWidth().aspectRatio(16f / 9f).semantics { contentDescription = item.router?.title.orEmpty() })
    }
}
