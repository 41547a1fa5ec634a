/*
 * Lays out every NewsMenu of the model in one row, each as a column with a 40dp icon over a
 * one-line title. A tap opens the menu through IntentUtil with a BaseRouter built from its Url,
 * Title and ClassID.
 */
package com.evnedor.wxhn.newslist.home.views.functionmenu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.mobile.base.customview.BaseRouter
import cn.com.elrotor.mobile.common.router.IntentUtil
import com.evnedor.wxhn.newslist.home.views.NewsItemPicture
import com.evnedor.wxhn.newslist.home.views.NewsTitleColor

/**
 * The function entrances in a row, each its icon over its title; a tap opens its page.
 */
@Composable
fun FunctionMenuView(item: FunctionMenuViewModel) {
    // Read during composition because the click lambdas are not composable.
    val context = LocalContext.current
    Row(Modifier.fillMaxWidth().padding(vertical = 12.dp)) {
        // Each column has weight 1, so the width is shared equally: four menus on a 360dp row get
        // 90dp each. The row does not scroll.
        item.menus.forEach { menu ->
            Column(
                Modifier.weight(1f).clickable {
                    IntentUtil.launchByRouter(context, BaseRouter().apply { url = menu.Url; title = menu.Title; classId = menu.ClassID })
                },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                NewsItemPicture(menu.pic, Modifier.size(40.dp))
                // A null Title shows as empty text.
                Text(menu.Title.orEmpty(), color = NewsTitleColor, fontSize = 13.sp, maxLines = 1, modifier = Modifier.padding(top = 6.dp))
            }
        }
    }
}
