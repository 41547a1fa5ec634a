/*
 * Draws one recommended account as a row: a round 44 dp avatar loaded from its URL, then its name
 * and a one-line description, then a follow label in red. The label reads focusState, so it shows
 * 已关注 only when the value is exactly "1"; null or any other value shows 关注.
 */
package com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService

import coil.compose.AsyncImage
import com.google.auto.service.AutoService

/**
 * A Xinhunan account in a list: avatar, name, description and whether the user follows it.
 */
@AutoService(INewsListComposableService::class)
class XinHuNanHaoRecommendItemComposable : INewsListComposableService<XinHuNanHaoRecommendItemViewModel> {
    override val content: @Composable (XinHuNanHaoRecommendItemViewModel) -> Unit = { item ->
        Row(Modifier.padding(16.dp, 10.dp), verticalAlignment = Alignment.CenterVertically) {
            // The account name also serves as the avatar's content description, so a null name
            // leaves the image without one.
            AsyncImage(item.avatar, item.account_name, Modifier.size(44.dp).clip(CircleShape))
            // weight(1f) gives the texts only the width left after the avatar and the label are
            // placed, so a long description is cut rather than pushing the label out of the row.
            Column(Modifier.weight(1f).padding(horizontal = 10.dp)) {
                // A null name or description is drawn as empty text.
                Text(item.account_name ?: "", fontSize = 16.sp, color = Color(0xFF191F24))
                Text(item.describe ?: "", fontSize = 13.sp, color = Color(0xFF909399), maxLines = 1)
            }
            Text(if (item.focusState.value == "1") "已关注" else "关注", fontSize = 14.sp, color = Color(0xFFE5322D))
        }
    }

    override val backgroundColor: Color = Color.White

    override val type: String
        get() = XinHuNanHaoRecommendItemViewModel::class.java.name
}
