/*
 * Draws the rows of the 24-hour list and the city list. Both public composables hand their model's
 * router, title, picture and bottom bar to PictureRightRow, so the two rows look alike and a
 * layout change there changes both.
 */
package com.evnedor.wxhn.newslist.home.views.hot24newsviews

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.base.recyclerview.common.CommonBottomViewModel
import com.evnedor.wxhn.newslist.home.views.CommonBottomBar
import com.evnedor.wxhn.newslist.home.views.NewsItemPicture
import com.evnedor.wxhn.newslist.home.views.NewsItemRow
import com.evnedor.wxhn.newslist.home.views.NewsItemTitle

/**
 * A news of the 24-hour list: title and bottom line, picture on the right.
 */
@Composable
fun Hot24NewsNormalView(item: Hot24NewsNormalViewModel) {
    PictureRightRow(item.router, item.title, item.pictureUrl, item.commonBottomViewModel)
}

/**
 * A news of the city list: title and bottom line, picture on the right.
 */
@Composable
fun CityNewsView(item: CityNewsViewModel) {
    PictureRightRow(item.router, item.title, item.pictureUrl, item.commonBottomViewModel)
}

/**
 * Puts the title above the bottom bar on the left, taking all the width the picture leaves. A 112
 * by 74dp picture goes on the right, but only when pictureUrl is not empty.
 */
@Composable
private fun PictureRightRow(router: BaseRouter?, title: String?, pictureUrl: String?, bottom: CommonBottomViewModel?) {
    NewsItemRow(router) {
        Row(Modifier.fillMaxWidth()) {
            Column(Modifier.weight(1f)) {
                NewsItemTitle(title)
                CommonBottomBar(bottom)
            }
            // Without a picture the text column fills the whole row, because weight(1f) takes
            // whatever width is left.
            if (!pictureUrl.isNullOrEmpty()) NewsItemPicture(pictureUrl, Modifier.padding(start = 12.dp).size(112.dp, 74.dp))
        }
    }
}
